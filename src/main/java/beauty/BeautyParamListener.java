package beauty;

/** The live pusher's side of the beauty callback (LiveFt). */
public interface BeautyParamListener extends BeautyTarget {
}
