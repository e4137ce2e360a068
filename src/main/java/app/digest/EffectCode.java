/*
 * Holds the drawable id shown for each filter of the beauty panel. Every constant is set to the
 * same resource, R.drawable.beauty_filter, so all filters share one icon, and any two of these
 * constants compare equal. The constants are static and the class cannot be instantiated, so they
 * are read as EffectCode.NAME.
 */
package app.digest;

import com.lorrivex.golive.R;

/** The beauty panel's filter icons (drawable ids). */
public final class EffectCode {
    /**
     * Private and empty: the class only groups constants, and no code outside it can create an
     * instance.
     */
    private EffectCode() {
    }

    /**
     * Points at the same drawable as every other filter, so the origin choice cannot be told apart
     * by its icon.
     */
    public static final int ORIGIN = R.drawable.beauty_filter;
    public static final int ZIRAN1 = R.drawable.beauty_filter;
    public static final int ZIRAN2 = R.drawable.beauty_filter;
    public static final int ZIRAN3 = R.drawable.beauty_filter;
    public static final int ZIRAN4 = R.drawable.beauty_filter;
    public static final int ZIRAN5 = R.drawable.beauty_filter;
    public static final int ZIRAN6 = R.drawable.beauty_filter;
    public static final int ZIRAN7 = R.drawable.beauty_filter;
    public static final int ZIRAN8 = R.drawable.beauty_filter;
    /**
     * To give one filter its own icon, change only its right-hand side; each constant is a
     * separate field, and none is derived from another.
     */
    public static final int ZHIGANHUI1 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI2 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI3 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI4 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI5 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI6 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI7 = R.drawable.beauty_filter;
    public static final int ZHIGANHUI8 = R.drawable.beauty_filter;
    public static final int MITAO1 = R.drawable.beauty_filter;
    public static final int MITAO2 = R.drawable.beauty_filter;
    public static final int MITAO3 = R.drawable.beauty_filter;
    public static final int MITAO4 = R.drawable.beauty_filter;
    public static final int MITAO5 = R.drawable.beauty_filter;
    public static final int MITAO6 = R.drawable.beauty_filter;
    public static final int MITAO7 = R.drawable.beauty_filter;
    public static final int MITAO8 = R.drawable.beauty_filter;
    /**
     * With all values equal, an icon id cannot identify a filter: a search of a list by icon
     * returns its first entry.
     */
    public static final int BAILIANG1 = R.drawable.beauty_filter;
    public static final int BAILIANG2 = R.drawable.beauty_filter;
    public static final int BAILIANG3 = R.drawable.beauty_filter;
    public static final int BAILIANG4 = R.drawable.beauty_filter;
    public static final int BAILIANG5 = R.drawable.beauty_filter;
    public static final int BAILIANG6 = R.drawable.beauty_filter;
    public static final int BAILIANG7 = R.drawable.beauty_filter;
    public static final int FENNEN1 = R.drawable.beauty_filter;
    public static final int FENNEN2 = R.drawable.beauty_filter;
    public static final int FENNEN3 = R.drawable.beauty_filter;
    public static final int FENNEN5 = R.drawable.beauty_filter;
    public static final int FENNEN6 = R.drawable.beauty_filter;
    public static final int FENNEN7 = R.drawable.beauty_filter;
    public static final int FENNEN8 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO1 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO2 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO3 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO4 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO7 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO8 = R.drawable.beauty_filter;
    public static final int LENGSEDIAO11 = R.drawable.beauty_filter;
    public static final int NUANSEDIAO1 = R.drawable.beauty_filter;
    public static final int NUANSEDIAO2 = R.drawable.beauty_filter;
    /**
     * The numbers in these names are labels only; no code here computes an index or id from them.
     */
    public static final int GEXING1 = R.drawable.beauty_filter;
    public static final int GEXING2 = R.drawable.beauty_filter;
    public static final int GEXING3 = R.drawable.beauty_filter;
    public static final int GEXING4 = R.drawable.beauty_filter;
    public static final int GEXING5 = R.drawable.beauty_filter;
    public static final int GEXING7 = R.drawable.beauty_filter;
    public static final int GEXING10 = R.drawable.beauty_filter;
    public static final int GEXING11 = R.drawable.beauty_filter;
    public static final int XIAOQINGXIN1 = R.drawable.beauty_filter;
    public static final int XIAOQINGXIN3 = R.drawable.beauty_filter;
    public static final int XIAOQINGXIN4 = R.drawable.beauty_filter;
    public static final int XIAOQINGXIN6 = R.drawable.beauty_filter;
    /**
     * R.drawable ids are ints that the Android build generates from the drawable resources, so
     * beauty_filter must exist there for this class to compile.
     */
    public static final int HEIBAI1 = R.drawable.beauty_filter;
    public static final int HEIBAI2 = R.drawable.beauty_filter;
    public static final int HEIBAI3 = R.drawable.beauty_filter;
    public static final int HEIBAI4 = R.drawable.beauty_filter;
}
