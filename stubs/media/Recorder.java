// Stands in for the push engine's local recorder (package media, not to be had): StreamController
// only declares a field of this type.
package media;

public class Recorder {
}
