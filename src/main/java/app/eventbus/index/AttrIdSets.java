/*
 * Holds 213 literal int arrays, attrIdSet1 through attrIdSet213, plus favorLayout, which reads the
 * array Android's resource build places in R.styleable; there are no methods, so callers simply
 * read these public static fields. Java runs the field initializers top to bottom the first time
 * the class is used, so every literal array is built before favorLayout is read. Each literal
 * value falls in one of two bands: a lower band from 16842752 to 16844359 and an upper band from
 * 2130968577 to 2130969918. Every non-empty array lists its values in ascending order, so any
 * lower-band values come first. The literal arrays never share storage with each other: arrays
 * with equal or nested contents, such as attrIdSet27 and attrIdSet205, are separate objects, and
 * five of the arrays are empty.
 */
package app.eventbus.index;

/**
 * The class is final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * public no-argument one, and an instance holds nothing because every field is static. Each field
 * is final only as a reference: elements of the array it points to can still be overwritten, and
 * such a write is seen by every reader of that field.
 */
public final class AttrIdSets {
    /**
     * 29 upper-band entries at indexes 0 to 28; ten of them, including 2130968865 to 2130968870 at
     * indexes 3 to 8, also appear in attrIdSet194.
     */
    public final static int[] attrIdSet1 = new int[]{
            2130968646,
            2130968653,
            2130968654,
            2130968865,
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968870,
            2130968915,
            2130968941,
            2130968942,
            2130968991,
            2130969103,
            2130969110,
            2130969120,
            2130969121,
            2130969124,
            2130969140,
            2130969166,
            2130969303,
            2130969384,
            2130969439,
            2130969470,
            2130969471,
            2130969620,
            2130969623,
            2130969734,
            2130969744
    };
    /**
     * Single entry at index 0; the same value opens attrIdSet56 and attrIdSet100, but those are
     * separate arrays, so a write here does not reach them.
     */
    public final static int[] attrIdSet2 = new int[]{
            16842931
    };
    /**
     * One entry, index 0 only; the value also sits in attrIdSet34, attrIdSet50, attrIdSet51,
     * attrIdSet53 and attrIdSet195.
     */
    public final static int[] attrIdSet3 = new int[]{
            16843071
    };
    /**
     * Zero-length, so any index, even 0, throws ArrayIndexOutOfBoundsException, while a for-each
     * loop over it just does nothing. It is a different object from the other empty arrays here,
     * so comparing them with == gives false even though Arrays.equals gives true.
     */
    public final static int[] attrIdSet4 = new int[]{ };
    /**
     * Six upper-band entries; five of them (2130968646, 2130968653, 2130969103, 2130969623,
     * 2130969744) also occur in attrIdSet1, and 2130968810 is the only one that does not.
     */
    public final static int[] attrIdSet5 = new int[]{
            2130968646,
            2130968653,
            2130968810,
            2130969103,
            2130969623,
            2130969744
    };
    /**
     * Two upper-band entries, at indexes 0 and 1.
     */
    public final static int[] attrIdSet6 = new int[]{
            2130969019,
            2130969149
    };
    /**
     * Eight entries; index 0 holds the only lower-band value, so indexes 1 to 7 hold upper-band
     * values, following the small-first order used throughout.
     */
    public final static int[] attrIdSet7 = new int[]{
            16842994,
            2130968711,
            2130968712,
            2130969292,
            2130969293,
            2130969374,
            2130969544,
            2130969550
    };
    /**
     * Six lower-band entries; attrIdSet176 holds exactly the same six in the same order, but as a
     * separate array, so editing one leaves the other unchanged.
     */
    public final static int[] attrIdSet8 = new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * Two lower-band entries; 16843161 at index 1 is also the first entry of attrIdSet10 and the
     * only entry of attrIdSet177.
     */
    public final static int[] attrIdSet9 = new int[]{
            16842960,
            16843161
    };
    /**
     * Four lower-band entries; indexes 1 to 3 hold three consecutive values, 16843849 to 16843851.
     */
    public final static int[] attrIdSet10 = new int[]{
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * Three lower-band values at indexes 0 to 2 and five upper-band values at 3 to 7; 2130968991
     * at index 3 is found in nine arrays in all, including attrIdSet1 and attrIdSet173.
     */
    public final static int[] attrIdSet11 = new int[]{
            16842964,
            16843919,
            16844096,
            2130968991,
            2130969020,
            2130969280,
            2130969281,
            2130969584
    };
    /**
     * Four upper-band entries in two consecutive pairs, 2130969578 to 2130969579 and 2130969581 to
     * 2130969582; the value between them, 2130969580, is absent here but appears in attrIdSet113.
     */
    public final static int[] attrIdSet12 = new int[]{
            2130969578,
            2130969579,
            2130969581,
            2130969582
    };
    /**
     * Two consecutive upper-band values, 2130969277 and 2130969278.
     */
    public final static int[] attrIdSet13 = new int[]{
            2130969277,
            2130969278
    };
    /**
     * Eight upper-band entries; attrIdSet15 shares three of them (2130969011, 2130969038,
     * 2130969429) and adds 2130969386.
     */
    public final static int[] attrIdSet14 = new int[]{
            2130968677,
            2130968678,
            2130968679,
            2130969011,
            2130969038,
            2130969429,
            2130969476,
            2130969824
    };
    /**
     * Four entries; index 2, 2130969386, is the only one not also in attrIdSet14.
     */
    public final static int[] attrIdSet15 = new int[]{
            2130969011,
            2130969038,
            2130969386,
            2130969429
    };
    /**
     * Empty like attrIdSet4: length 0, so code must check the length before reading index 0.
     */
    public final static int[] attrIdSet16 = new int[]{ };
    /**
     * One lower-band value at index 0 followed by three upper-band values, of which 2130969732 and
     * 2130969733 are consecutive.
     */
    public final static int[] attrIdSet17 = new int[]{
            16843033,
            2130969567,
            2130969732,
            2130969733
    };
    /**
     * Same layout as attrIdSet17, one lower-band value then three upper-band ones, here the
     * consecutive run 2130969727 to 2130969729.
     */
    public final static int[] attrIdSet18 = new int[]{
            16843074,
            2130969727,
            2130969728,
            2130969729
    };
    /**
     * Seven lower-band entries; indexes 1 to 4 are consecutive (16843117 to 16843120), as are
     * indexes 5 and 6.
     */
    public final static int[] attrIdSet19 = new int[]{
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * 22 entries: index 0 is lower band, then 21 upper-band values. 2130968639 to 2130968643 fill
     * indexes 1 to 5, and 2130968955 is missing from the 2130968951 to 2130968959 run here;
     * attrIdSet64 holds it instead.
     */
    public final static int[] attrIdSet20 = new int[]{
            16842804,
            2130968639,
            2130968640,
            2130968641,
            2130968642,
            2130968643,
            2130968951,
            2130968952,
            2130968953,
            2130968954,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968994,
            2130969051,
            2130969081,
            2130969090,
            2130969213,
            2130969284,
            2130969673,
            2130969705
    };
    /**
     * The largest array in the file at 127 entries (indexes 0 to 126): two lower-band values, then
     * 125 upper-band ones. Its opening run 2130968577 to 2130968609 skips only 2130968590, which
     * appears in attrIdSet122.
     */
    public final static int[] attrIdSet21 = new int[]{
            16842839,
            16842926,
            2130968577,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968591,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968613,
            2130968617,
            2130968618,
            2130968619,
            2130968620,
            2130968637,
            2130968680,
            2130968702,
            2130968703,
            2130968704,
            2130968705,
            2130968706,
            2130968715,
            2130968716,
            2130968752,
            2130968762,
            2130968818,
            2130968819,
            2130968820,
            2130968822,
            2130968823,
            2130968824,
            2130968825,
            2130968832,
            2130968833,
            2130968840,
            2130968880,
            2130968931,
            2130968936,
            2130968937,
            2130968943,
            2130968945,
            2130968965,
            2130968966,
            2130968987,
            2130968988,
            2130968990,
            2130969120,
            2130969136,
            2130969288,
            2130969289,
            2130969290,
            2130969291,
            2130969294,
            2130969295,
            2130969296,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969301,
            2130969302,
            2130969412,
            2130969413,
            2130969414,
            2130969438,
            2130969440,
            2130969475,
            2130969478,
            2130969479,
            2130969480,
            2130969513,
            2130969522,
            2130969524,
            2130969525,
            2130969564,
            2130969565,
            2130969637,
            2130969684,
            2130969686,
            2130969687,
            2130969688,
            2130969690,
            2130969691,
            2130969692,
            2130969693,
            2130969697,
            2130969698,
            2130969794,
            2130969795,
            2130969796,
            2130969797,
            2130969850,
            2130969906,
            2130969907,
            2130969908,
            2130969909,
            2130969910,
            2130969911,
            2130969912,
            2130969913,
            2130969914,
            2130969915
    };
    /**
     * One entry, which also appears inside attrIdSet138.
     */
    public final static int[] attrIdSet22 = new int[]{
            2130969487
    };
    /**
     * Two entries; 2130969524 at index 1 also occurs in attrIdSet21.
     */
    public final static int[] attrIdSet23 = new int[]{
            16843534,
            2130969524
    };
    /**
     * Seven upper-band entries in ascending order, no two of them consecutive.
     */
    public final static int[] attrIdSet24 = new int[]{
            2130968647,
            2130968657,
            2130968659,
            2130969122,
            2130969339,
            2130969391,
            2130969849
    };
    /**
     * Fifteen consecutive values, 2130968721 to 2130968735, so the entry at index i equals
     * 2130968721 + i; for example, index 14 holds 2130968735.
     */
    public final static int[] attrIdSet25 = new int[]{
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968734,
            2130968735
    };
    /**
     * Nine entries: one lower-band value at index 0, then eight upper-band ones; 2130969806 at
     * index 6 is shared with attrIdSet169.
     */
    public final static int[] attrIdSet26 = new int[]{
            16843065,
            2130969108,
            2130969144,
            2130969354,
            2130969536,
            2130969538,
            2130969806,
            2130969809,
            2130969811
    };
    /**
     * 22 upper-band entries, identical value for value to attrIdSet205 but held in a distinct
     * array, so a change meant for both has to be made in both places.
     */
    public final static int[] attrIdSet27 = new int[]{
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969880,
            2130969881,
            2130969882,
            2130969884,
            2130969885,
            2130969886,
            2130969887,
            2130969888,
            2130969889,
            2130969890,
            2130969893,
            2130969897,
            2130969903
    };
    /**
     * Eleven entries; 2130968960 to 2130968963 are consecutive at indexes 2 to 5, and indexes 7 to
     * 8 and 9 to 10 each hold a consecutive pair.
     */
    public final static int[] attrIdSet28 = new int[]{
            2130968753,
            2130968763,
            2130968960,
            2130968961,
            2130968962,
            2130968963,
            2130969399,
            2130969699,
            2130969700,
            2130969708,
            2130969709
    };
    /**
     * Eleven entries; 2130969031 to 2130969035 are consecutive at indexes 2 to 6, and the last
     * three, 2130969406, 2130969408 and 2130969409, make up the whole of attrIdSet89.
     */
    public final static int[] attrIdSet29 = new int[]{
            2130968655,
            2130968991,
            2130969031,
            2130969032,
            2130969033,
            2130969034,
            2130969035,
            2130969111,
            2130969406,
            2130969408,
            2130969409
    };
    /**
     * Twelve entries whose first two values match those of attrIdSet29; 2130969348 at the end is
     * also in attrIdSet132 and attrIdSet194.
     */
    public final static int[] attrIdSet30 = new int[]{
            2130968655,
            2130968991,
            2130969158,
            2130969161,
            2130969163,
            2130969164,
            2130969167,
            2130969179,
            2130969180,
            2130969181,
            2130969212,
            2130969348
    };
    /**
     * Thirteen entries: one lower-band value, then twelve upper-band ones. The run 2130968667 to
     * 2130968675 skips 2130968672, which is the single entry of attrIdSet159.
     */
    public final static int[] attrIdSet31 = new int[]{
            16843840,
            2130968655,
            2130968667,
            2130968668,
            2130968669,
            2130968670,
            2130968671,
            2130968673,
            2130968674,
            2130968675,
            2130969097,
            2130969529,
            2130969532
    };
    /**
     * One upper-band entry at index 0.
     */
    public final static int[] attrIdSet32 = new int[]{
            2130968624
    };
    /**
     * Two upper-band entries, not consecutive.
     */
    public final static int[] attrIdSet33 = new int[]{
            2130969474,
            2130969534
    };
    /**
     * Thirteen entries led by the lower-band pair 16843071 and 16843072. Its five values between
     * 2130968871 and 2130968877 skip 2130968873 and 2130968876, while attrIdSet166 has all seven
     * values of that run.
     */
    public final static int[] attrIdSet34 = new int[]{
            16843071,
            16843072,
            2130968737,
            2130968738,
            2130968739,
            2130968741,
            2130968742,
            2130968743,
            2130968871,
            2130968872,
            2130968874,
            2130968875,
            2130968877
    };
    /**
     * Fourteen upper-band entries; 2130968841 to 2130968843 are consecutive at indexes 3 to 5.
     */
    public final static int[] attrIdSet35 = new int[]{
            2130968746,
            2130968748,
            2130968821,
            2130968841,
            2130968842,
            2130968843,
            2130968986,
            2130969350,
            2130969476,
            2130969528,
            2130969616,
            2130969672,
            2130969696,
            2130969706
    };
    /**
     * Six entries, each of which is also in attrIdSet184 and attrIdSet185; those two add 16843627,
     * 16843628, 2130969639 and 2130969640.
     */
    public final static int[] attrIdSet36 = new int[]{
            16843247,
            16843248,
            16843249,
            2130968939,
            2130969629,
            2130969630
    };
    /**
     * One lower-band value, then the consecutive run 2130968749 to 2130968751.
     */
    public final static int[] attrIdSet37 = new int[]{
            16843016,
            2130968749,
            2130968750,
            2130968751
    };
    /**
     * 42 entries: seven lower-band values at indexes 0 to 6 and 35 upper-band values at 7 to 41;
     * 2130969529 and 2130969532 near the end are the pair that forms attrIdSet116.
     */
    public final static int[] attrIdSet38 = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968756,
            2130968757,
            2130968760,
            2130968761,
            2130968768,
            2130968769,
            2130968770,
            2130968772,
            2130968773,
            2130968774,
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130968783,
            2130968784,
            2130968785,
            2130968787,
            2130968803,
            2130968804,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130968809,
            2130969008,
            2130969109,
            2130969125,
            2130969130,
            2130969490,
            2130969529,
            2130969532,
            2130969540,
            2130969701,
            2130969707
    };
    /**
     * Seven entries, with 2130968779 to 2130968781 consecutive at indexes 1 to 3; 2130969526 and
     * 2130969553 are shared with attrIdSet110.
     */
    public final static int[] attrIdSet39 = new int[]{
            2130968755,
            2130968779,
            2130968780,
            2130968781,
            2130969526,
            2130969551,
            2130969553
    };
    /**
     * Five consecutive values, 2130968790 to 2130968794, so index i holds 2130968790 + i.
     */
    public final static int[] attrIdSet40 = new int[]{
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794
    };
    /**
     * Three entries; 2130969146, which falls between the first two, is held by attrIdSet101
     * instead.
     */
    public final static int[] attrIdSet41 = new int[]{
            2130969145,
            2130969147,
            2130969148
    };
    /**
     * Two upper-band values three apart, 2130968799 and 2130968802.
     */
    public final static int[] attrIdSet42 = new int[]{
            2130968799,
            2130968802
    };
    /**
     * Three entries; 2130969330 at index 1 is also the only entry of attrIdSet150.
     */
    public final static int[] attrIdSet43 = new int[]{
            2130968800,
            2130969330,
            2130969527
    };
    /**
     * Seventeen entries; 2130969022 to 2130969028 are seven consecutive values at indexes 3 to 9.
     */
    public final static int[] attrIdSet44 = new int[]{
            2130968814,
            2130968815,
            2130968878,
            2130969022,
            2130969023,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969342,
            2130969503,
            2130969505,
            2130969585,
            2130969734,
            2130969735,
            2130969793
    };
    /**
     * Two consecutive upper-band values.
     */
    public final static int[] attrIdSet45 = new int[]{
            2130969221,
            2130969222
    };
    /**
     * Five entries: three lower-band values, then two upper-band ones; 16843173 at index 0 is also
     * index 0 of attrIdSet83.
     */
    public final static int[] attrIdSet46 = new int[]{
            16843173,
            16843551,
            16844359,
            2130968625,
            2130969209
    };
    /**
     * Five consecutive values, 2130969046 through 2130969050.
     */
    public final static int[] attrIdSet47 = new int[]{
            2130969046,
            2130969047,
            2130969048,
            2130969049,
            2130969050
    };
    /**
     * 32 upper-band entries, starting with the 21-value run 2130969748 to 2130969768 at indexes 0
     * to 20; much of it overlaps attrIdSet164, attrIdSet170 and attrIdSet171.
     */
    public final static int[] attrIdSet48 = new int[]{
            2130969748,
            2130969749,
            2130969750,
            2130969751,
            2130969752,
            2130969753,
            2130969754,
            2130969755,
            2130969756,
            2130969757,
            2130969758,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130969768,
            2130969779,
            2130969780,
            2130969782,
            2130969783,
            2130969784,
            2130969785,
            2130969787,
            2130969788,
            2130969790,
            2130969791,
            2130969792
    };
    /**
     * Four entries; 2130968719 at index 2 is also the first entry of attrIdSet114 and
     * attrIdSet115.
     */
    public final static int[] attrIdSet49 = new int[]{
            16843015,
            2130968708,
            2130968719,
            2130968720
    };
    /**
     * 110 entries: 27 lower-band values at indexes 0 to 26 and 83 upper-band values at 27 to 109.
     * attrIdSet53 is this list plus 16843189, 16843190 and 2130968930 and minus its last value,
     * 2130969851, which gives 112 entries; attrIdSet149 and attrIdSet196 lie wholly inside this
     * one.
     */
    public final static int[] attrIdSet50 = new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968628,
            2130968662,
            2130968663,
            2130968664,
            2130968745,
            2130968860,
            2130968861,
            2130968950,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969368,
            2130969369,
            2130969420,
            2130969428,
            2130969815,
            2130969817,
            2130969851
    };
    /**
     * 91 entries; it shares the 2130969223 to 2130969273 stretch with attrIdSet50 and attrIdSet53,
     * but holds 16842965 to 16842969, 16843699, 16843700, 2130968857, 2130969215 and 2130969276,
     * which neither of those two has.
     */
    public final static int[] attrIdSet51 = new int[]{
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843840,
            2130968662,
            2130968663,
            2130968664,
            2130968745,
            2130968857,
            2130968860,
            2130968861,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969215,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969276
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet52 = new int[]{
            2130968863,
            2130969433
    };
    /**
     * 112 entries; 16843189 and 16843190, which attrIdSet50 lacks, sit at indexes 13 and 14, right
     * after 16843072.
     */
    public final static int[] attrIdSet53 = new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968628,
            2130968662,
            2130968663,
            2130968664,
            2130968745,
            2130968860,
            2130968861,
            2130968930,
            2130968950,
            2130969058,
            2130969059,
            2130969060,
            2130969061,
            2130969062,
            2130969063,
            2130969064,
            2130969065,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969070,
            2130969072,
            2130969073,
            2130969074,
            2130969075,
            2130969076,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969368,
            2130969369,
            2130969420,
            2130969428,
            2130969815,
            2130969817
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet54 = new int[]{
            2130968736
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet55 = new int[]{
            2130969186,
            2130969583
    };
    /**
     * Seven entries led by 16842931, as in attrIdSet2; 2130969265 here is the one value that the
     * 2130969223 to 2130969273 runs of attrIdSet50, attrIdSet51 and attrIdSet53 all leave out.
     */
    public final static int[] attrIdSet56 = new int[]{
            16842931,
            2130969218,
            2130969219,
            2130969220,
            2130969265,
            2130969274,
            2130969275
    };
    /**
     * Six consecutive values, 2130968900 to 2130968905.
     */
    public final static int[] attrIdSet57 = new int[]{
            2130968900,
            2130968901,
            2130968902,
            2130968903,
            2130968904,
            2130968905
    };
    /**
     * Nine entries; after 2130968636 comes the run 2130968909 to 2130968917 with 2130968915 left
     * out, a value found in attrIdSet1.
     */
    public final static int[] attrIdSet58 = new int[]{
            2130968636,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968913,
            2130968914,
            2130968916,
            2130968917
    };
    /**
     * Four entries, each contained in attrIdSet60; attrIdSet193 holds exactly the other four
     * values of attrIdSet60, so the two together rebuild it.
     */
    public final static int[] attrIdSet59 = new int[]{
            2130969875,
            2130969876,
            2130969896,
            2130969904
    };
    /**
     * Eight entries, the ascending merge of attrIdSet59 and attrIdSet193; 2130969898 here is also
     * in attrIdSet102.
     */
    public final static int[] attrIdSet60 = new int[]{
            2130969875,
            2130969876,
            2130969879,
            2130969895,
            2130969896,
            2130969898,
            2130969902,
            2130969904
    };
    /**
     * Thirteen entries, each also present in attrIdSet137, which in turn lies inside attrIdSet138;
     * 2130969506 to 2130969510 are consecutive at indexes 6 to 10.
     */
    public final static int[] attrIdSet61 = new int[]{
            2130968614,
            2130968615,
            2130968661,
            2130968701,
            2130969434,
            2130969435,
            2130969506,
            2130969507,
            2130969508,
            2130969509,
            2130969510,
            2130969804,
            2130969841
    };
    /**
     * Twelve entries: six consecutive lower-band values, 16843250 to 16843255, then six upper-band
     * ones.
     */
    public final static int[] attrIdSet62 = new int[]{
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130968932,
            2130968933,
            2130968934,
            2130968938,
            2130969387,
            2130969441
    };
    /**
     * Eighteen consecutive values, 2130968968 to 2130968985; index 17 holds 2130968968 + 17 =
     * 2130968985.
     */
    public final static int[] attrIdSet63 = new int[]{
            2130968968,
            2130968969,
            2130968970,
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130968981,
            2130968982,
            2130968983,
            2130968984,
            2130968985
    };
    /**
     * Eight entries; 2130968955 at index 4 is the value missing from the matching run in
     * attrIdSet20.
     */
    public final static int[] attrIdSet64 = new int[]{
            2130968634,
            2130968635,
            2130968660,
            2130968817,
            2130968955,
            2130969096,
            2130969563,
            2130969714
    };
    /**
     * One entry; attrIdSet104 is attrIdSet131 with this value appended.
     */
    public final static int[] attrIdSet65 = new int[]{
            2130969845
    };
    /**
     * Three consecutive values, 2130968995 to 2130968997.
     */
    public final static int[] attrIdSet66 = new int[]{
            2130968995,
            2130968996,
            2130968997
    };
    /**
     * Six upper-band entries; 2130969109 and 2130969540 both also appear in attrIdSet38 and
     * attrIdSet71.
     */
    public final static int[] attrIdSet67 = new int[]{
            2130968813,
            2130968991,
            2130969029,
            2130969109,
            2130969540,
            2130969548
    };
    /**
     * Two consecutive values; the first is also the only entry of attrIdSet72.
     */
    public final static int[] attrIdSet68 = new int[]{
            2130968665,
            2130968666
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet69 = new int[]{
            2130969138
    };
    /**
     * Two entries; 2130969124 is also in attrIdSet1, attrIdSet109 and attrIdSet141.
     */
    public final static int[] attrIdSet70 = new int[]{
            2130969124,
            2130969349
    };
    /**
     * Seventeen entries: one lower-band value at index 0, then sixteen upper-band ones; it shares
     * 2130969490, 2130969529, 2130969532 and 2130969540 with attrIdSet38.
     */
    public final static int[] attrIdSet71 = new int[]{
            16842766,
            2130968655,
            2130968656,
            2130968676,
            2130968991,
            2130969008,
            2130969036,
            2130969037,
            2130969109,
            2130969123,
            2130969341,
            2130969469,
            2130969490,
            2130969529,
            2130969532,
            2130969540,
            2130969843
    };
    /**
     * One entry, equal to index 0 of attrIdSet68.
     */
    public final static int[] attrIdSet72 = new int[]{
            2130968665
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet73 = new int[]{
            2130969175,
            2130969285
    };
    /**
     * Seven entries; 2130969284 at index 1 is also in attrIdSet20, attrIdSet117 and attrIdSet118.
     */
    public final static int[] attrIdSet74 = new int[]{
            2130969283,
            2130969284,
            2130969286,
            2130969344,
            2130969356,
            2130969570,
            2130969800
    };
    /**
     * Seven consecutive values, 2130969082 to 2130969088; the neighbouring values 2130969080 and
     * 2130969089 to 2130969091 are in attrIdSet76.
     */
    public final static int[] attrIdSet75 = new int[]{
            2130969082,
            2130969083,
            2130969084,
            2130969085,
            2130969086,
            2130969087,
            2130969088
    };
    /**
     * Ten entries: five lower-band values, then five upper-band ones; 2130969090 is also found in
     * attrIdSet20 and attrIdSet188.
     */
    public final static int[] attrIdSet76 = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969080,
            2130969089,
            2130969090,
            2130969091,
            2130969822
    };
    /**
     * Two lower-band entries and one upper-band entry.
     */
    public final static int[] attrIdSet77 = new int[]{
            16843017,
            16843264,
            2130969092
    };
    /**
     * Three lower-band entries; dropping the middle one, 16842960, leaves exactly attrIdSet79.
     */
    public final static int[] attrIdSet78 = new int[]{
            16842755,
            16842960,
            16842961
    };
    /**
     * Two entries, both also in attrIdSet78.
     */
    public final static int[] attrIdSet79 = new int[]{
            16842755,
            16842961
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet80 = new int[]{
            2130969098,
            2130969156
    };
    /**
     * Two entries; 2130969305 is also in attrIdSet157.
     */
    public final static int[] attrIdSet81 = new int[]{
            2130969095,
            2130969305
    };
    /**
     * Twelve lower-band entries; the last four, 16844048 to 16844051, are consecutive, and
     * attrIdSet83 holds the next value, 16844052.
     */
    public final static int[] attrIdSet82 = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Two lower-band entries; 16843173 is shared with attrIdSet46.
     */
    public final static int[] attrIdSet83 = new int[]{
            16843173,
            16844052
    };
    /**
     * Nine upper-band entries, ascending, no two of them consecutive.
     */
    public final static int[] attrIdSet84 = new int[]{
            2130968627,
            2130968699,
            2130968879,
            2130968906,
            2130969403,
            2130969491,
            2130969494,
            2130969501,
            2130969860
    };
    /**
     * Five upper-band entries between 2130968707 and 2130968718; the gaps are partly filled
     * elsewhere, with 2130968708 in attrIdSet49 and 2130968711 to 2130968712 in attrIdSet7.
     */
    public final static int[] attrIdSet85 = new int[]{
            2130968707,
            2130968710,
            2130968713,
            2130968717,
            2130968718
    };
    /**
     * Three consecutive values, 2130969141 to 2130969143.
     */
    public final static int[] attrIdSet86 = new int[]{
            2130969141,
            2130969142,
            2130969143
    };
    /**
     * Seven consecutive values, 2130969853 to 2130969859.
     */
    public final static int[] attrIdSet87 = new int[]{
            2130969853,
            2130969854,
            2130969855,
            2130969856,
            2130969857,
            2130969858,
            2130969859
    };
    /**
     * Nine entries; 2130968764 to 2130968767 are consecutive at indexes 3 to 6.
     */
    public final static int[] attrIdSet88 = new int[]{
            2130968685,
            2130968697,
            2130968698,
            2130968764,
            2130968765,
            2130968766,
            2130968767,
            2130969152,
            2130969404
    };
    /**
     * Three entries, equal to the last three of attrIdSet29 in the same order.
     */
    public final static int[] attrIdSet89 = new int[]{
            2130969406,
            2130969408,
            2130969409
    };
    /**
     * Eighteen entries: twelve lower-band values, including the full run 16843551 to 16843560,
     * then six upper-band ones.
     */
    public final static int[] attrIdSet90 = new int[]{
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968908,
            2130969094,
            2130969368,
            2130969370,
            2130969815,
            2130969817
    };
    /**
     * Twenty entries; it matches attrIdSet96 except that it lacks 2130969861 and has 2130969865,
     * and unlike attrIdSet90 it omits 16843552 and 16843553.
     */
    public final static int[] attrIdSet91 = new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968908,
            2130969094,
            2130969368,
            2130969370,
            2130969815,
            2130969817,
            2130969862,
            2130969863,
            2130969864,
            2130969865
    };
    /**
     * Empty, length 0.
     */
    public final static int[] attrIdSet92 = new int[]{ };
    /**
     * Also empty; a distinct object from attrIdSet92 despite having the same contents.
     */
    public final static int[] attrIdSet93 = new int[]{ };
    /**
     * Empty as well, the last of three zero-length arrays declared back to back.
     */
    public final static int[] attrIdSet94 = new int[]{ };
    /**
     * Twelve upper-band entries; 2130969422 to 2130969425 are consecutive at indexes 6 to 9.
     */
    public final static int[] attrIdSet95 = new int[]{
            2130968908,
            2130968950,
            2130969094,
            2130969184,
            2130969370,
            2130969420,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969554,
            2130969815
    };
    /**
     * Twenty entries; its first sixteen values are the same as those of attrIdSet91, then it ends
     * with 2130969861 to 2130969864 where attrIdSet91 has 2130969862 to 2130969865.
     */
    public final static int[] attrIdSet96 = new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968908,
            2130969094,
            2130969368,
            2130969370,
            2130969815,
            2130969817,
            2130969861,
            2130969862,
            2130969863,
            2130969864
    };
    /**
     * Ten upper-band entries; 2130969370 to 2130969372 at indexes 1 to 3 and 2130969819 to
     * 2130969821 at the end are consecutive runs.
     */
    public final static int[] attrIdSet97 = new int[]{
            2130969094,
            2130969370,
            2130969371,
            2130969372,
            2130969393,
            2130969395,
            2130969396,
            2130969819,
            2130969820,
            2130969821
    };
    /**
     * 68 entries: nine lower-band values at indexes 0 to 8 and 59 upper-band ones. Its 2130969223
     * to 2130969273 stretch leaves out both 2130969254 and 2130969265, and it ends with four
     * values that attrIdSet50 does not hold.
     */
    public final static int[] attrIdSet98 = new int[]{
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968662,
            2130968663,
            2130968664,
            2130968745,
            2130968860,
            2130968861,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969240,
            2130969241,
            2130969242,
            2130969243,
            2130969244,
            2130969245,
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252,
            2130969253,
            2130969255,
            2130969256,
            2130969257,
            2130969258,
            2130969259,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969264,
            2130969266,
            2130969267,
            2130969268,
            2130969269,
            2130969270,
            2130969271,
            2130969272,
            2130969273,
            2130969340,
            2130969346,
            2130969353,
            2130969358
    };
    /**
     * Nine entries: five lower-band values, then four upper-band ones; 16843046 to 16843048 are
     * consecutive.
     */
    public final static int[] attrIdSet99 = new int[]{
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968942,
            2130968944,
            2130969347,
            2130969539
    };
    /**
     * Four lower-band entries; 16842996 and 16842997 are consecutive.
     */
    public final static int[] attrIdSet100 = new int[]{
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * Two upper-band entries; 2130969146 fills the gap in attrIdSet41.
     */
    public final static int[] attrIdSet101 = new int[]{
            2130969139,
            2130969146
    };
    /**
     * Five upper-band entries; 2130969898 is also in attrIdSet60 and attrIdSet193.
     */
    public final static int[] attrIdSet102 = new int[]{
            2130969877,
            2130969878,
            2130969898,
            2130969900,
            2130969901
    };
    /**
     * Two consecutive lower-band values.
     */
    public final static int[] attrIdSet103 = new int[]{
            16843436,
            16843437
    };
    /**
     * Five entries: the four values of attrIdSet131, followed by 2130969845, the lone entry of
     * attrIdSet65.
     */
    public final static int[] attrIdSet104 = new int[]{
            16842930,
            16843256,
            2130969009,
            2130969010,
            2130969845
    };
    /**
     * Three upper-band entries; the last two are consecutive.
     */
    public final static int[] attrIdSet105 = new int[]{
            2130968788,
            2130969134,
            2130969135
    };
    /**
     * Four consecutive values, 2130968648 to 2130968651.
     */
    public final static int[] attrIdSet106 = new int[]{
            2130968648,
            2130968649,
            2130968650,
            2130968651
    };
    /**
     * Five consecutive values, 2130969307 to 2130969311.
     */
    public final static int[] attrIdSet107 = new int[]{
            2130969307,
            2130969308,
            2130969309,
            2130969310,
            2130969311
    };
    /**
     * One lower-band entry, also present in attrIdSet160.
     */
    public final static int[] attrIdSet108 = new int[]{
            16843296
    };
    /**
     * 21 entries: six lower-band values at indexes 0 to 5 and fifteen upper-band ones; it contains
     * all three values of attrIdSet201, and 2130968888, the value missing from attrIdSet165.
     */
    public final static int[] attrIdSet109 = new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968655,
            2130968656,
            2130968888,
            2130968991,
            2130969124,
            2130969126,
            2130969127,
            2130969128,
            2130969131,
            2130969132,
            2130969490,
            2130969529,
            2130969532,
            2130969615,
            2130969616
    };
    /**
     * Three entries; the last two also appear in attrIdSet39, the first does not.
     */
    public final static int[] attrIdSet110 = new int[]{
            2130968754,
            2130969526,
            2130969553
    };
    /**
     * Ten entries; it holds the largest value in the file, 2130969918, at index 9, which is still
     * 16513729 below Integer.MAX_VALUE (2147483647), so every literal here fits an int; a literal
     * above that limit would not compile.
     */
    public final static int[] attrIdSet111 = new int[]{
            16843277,
            2130968918,
            2130968919,
            2130968920,
            2130968921,
            2130969390,
            2130969477,
            2130969916,
            2130969917,
            2130969918
    };
    /**
     * Ten entries, opening with 16843191 to 16843194, the same four consecutive lower-band values
     * found in attrIdSet109.
     */
    public final static int[] attrIdSet112 = new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130969159,
            2130969168,
            2130969169,
            2130969176,
            2130969177,
            2130969181
    };
    /**
     * Twelve entries; 2130968758 to 2130968760 are consecutive, and 2130969615 and 2130969616 at
     * the end also close attrIdSet109 and attrIdSet166.
     */
    public final static int[] attrIdSet113 = new int[]{
            16843237,
            2130968740,
            2130968756,
            2130968758,
            2130968759,
            2130968760,
            2130969490,
            2130969529,
            2130969532,
            2130969580,
            2130969615,
            2130969616
    };
    /**
     * Two entries, identical to attrIdSet115; the second value alone forms attrIdSet183.
     */
    public final static int[] attrIdSet114 = new int[]{
            2130968719,
            2130969844
    };
    /**
     * Same two values as attrIdSet114, in a separate array.
     */
    public final static int[] attrIdSet115 = new int[]{
            2130968719,
            2130969844
    };
    /**
     * The pair 2130969529 and 2130969532, which also appears in attrIdSet31, 38, 71, 109, 113,
     * 132, 166 and 190.
     */
    public final static int[] attrIdSet116 = new int[]{
            2130969529,
            2130969532
    };
    /**
     * Three entries; it differs from attrIdSet118 only at index 0.
     */
    public final static int[] attrIdSet117 = new int[]{
            16843958,
            16844159,
            2130969284
    };
    /**
     * Three entries; index 0 is 16842804, which also opens attrIdSet19, attrIdSet20, attrIdSet38,
     * attrIdSet192 and attrIdSet195.
     */
    public final static int[] attrIdSet118 = new int[]{
            16842804,
            16844159,
            2130969284
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet119 = new int[]{
            2130968801,
            2130969185
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet120 = new int[]{
            2130969383
    };
    /**
     * Six lower-band entries; 16843230 to 16843232 are consecutive.
     */
    public final static int[] attrIdSet121 = new int[]{
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * 23 entries: thirteen lower-band values and ten upper-band ones; it contains 2130968590, the
     * value that the opening run of attrIdSet21 skips.
     */
    public final static int[] attrIdSet122 = new int[]{
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968590,
            2130968610,
            2130968612,
            2130968626,
            2130968864,
            2130969131,
            2130969132,
            2130969392,
            2130969537,
            2130969799
    };
    /**
     * Nine entries; 16843052 to 16843057 are six consecutive values at indexes 1 to 6.
     */
    public final static int[] attrIdSet123 = new int[]{
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969468,
            2130969618
    };
    /**
     * Six consecutive values, 2130969359 to 2130969364.
     */
    public final static int[] attrIdSet124 = new int[]{
            2130969359,
            2130969360,
            2130969361,
            2130969362,
            2130969363,
            2130969364
    };
    /**
     * Six upper-band entries; 2130968628 and 2130968950 are also both present in attrIdSet50 and
     * attrIdSet53.
     */
    public final static int[] attrIdSet125 = new int[]{
            2130968628,
            2130968950,
            2130969367,
            2130969369,
            2130969420,
            2130969815
    };
    /**
     * Two upper-band entries, three apart.
     */
    public final static int[] attrIdSet126 = new int[]{
            2130969394,
            2130969397
    };
    /**
     * Six upper-band entries; 2130969368 at index 4 also appears in attrIdSet50, 53, 90, 91, 96
     * and 149.
     */
    public final static int[] attrIdSet127 = new int[]{
            2130968632,
            2130968907,
            2130969215,
            2130969365,
            2130969368,
            2130969541
    };
    /**
     * Two upper-band entries; 2130969216 is also in attrIdSet197.
     */
    public final static int[] attrIdSet128 = new int[]{
            2130968922,
            2130969216
    };
    /**
     * Three consecutive values, 2130969669 to 2130969671.
     */
    public final static int[] attrIdSet129 = new int[]{
            2130969669,
            2130969670,
            2130969671
    };
    /**
     * Six consecutive values, 2130969375 to 2130969380.
     */
    public final static int[] attrIdSet130 = new int[]{
            2130969375,
            2130969376,
            2130969377,
            2130969378,
            2130969379,
            2130969380
    };
    /**
     * Four entries, two lower-band values and two consecutive upper-band ones; attrIdSet104 starts
     * with these same four.
     */
    public final static int[] attrIdSet131 = new int[]{
            16842930,
            16843256,
            2130969009,
            2130969010
    };
    /**
     * 23 entries: three lower-band values, then twenty upper-band ones; 2130969168 to 2130969174
     * are seven consecutive values at indexes 11 to 17.
     */
    public final static int[] attrIdSet132 = new int[]{
            16842964,
            16842973,
            16843039,
            2130968991,
            2130969102,
            2130969158,
            2130969160,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969178,
            2130969181,
            2130969348,
            2130969529,
            2130969532
    };
    /**
     * Four upper-band entries, none consecutive.
     */
    public final static int[] attrIdSet133 = new int[]{
            2130969883,
            2130969892,
            2130969894,
            2130969899
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet134 = new int[]{
            2130968798,
            2130969668
    };
    /**
     * Twelve upper-band entries; 2130968946 to 2130968948 open it and 2130969801 to 2130969803
     * close it.
     */
    public final static int[] attrIdSet135 = new int[]{
            2130968946,
            2130968947,
            2130968948,
            2130969282,
            2130969336,
            2130969345,
            2130969373,
            2130969388,
            2130969398,
            2130969801,
            2130969802,
            2130969803
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet136 = new int[]{
            2130969891
    };
    /**
     * Twenty entries: every value of attrIdSet61 plus seven more, and each of them is also in
     * attrIdSet138.
     */
    public final static int[] attrIdSet137 = new int[]{
            2130968614,
            2130968615,
            2130968661,
            2130968701,
            2130968881,
            2130969044,
            2130969434,
            2130969435,
            2130969486,
            2130969489,
            2130969506,
            2130969507,
            2130969508,
            2130969509,
            2130969510,
            2130969546,
            2130969547,
            2130969731,
            2130969804,
            2130969841
    };
    /**
     * 32 upper-band entries, a superset of attrIdSet137 and attrIdSet61 that also holds the single
     * value of attrIdSet22.
     */
    public final static int[] attrIdSet138 = new int[]{
            2130968614,
            2130968615,
            2130968645,
            2130968661,
            2130968701,
            2130968881,
            2130968926,
            2130969044,
            2130969112,
            2130969113,
            2130969182,
            2130969434,
            2130969435,
            2130969436,
            2130969486,
            2130969487,
            2130969489,
            2130969506,
            2130969507,
            2130969508,
            2130969509,
            2130969510,
            2130969545,
            2130969546,
            2130969547,
            2130969549,
            2130969631,
            2130969731,
            2130969804,
            2130969841,
            2130969846,
            2130969847
    };
    /**
     * Two lower-band entries and one upper-band entry.
     */
    public final static int[] attrIdSet139 = new int[]{
            16843126,
            16843465,
            2130969402
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet140 = new int[]{
            2130969577
    };
    /**
     * 36 entries: sixteen lower-band values at indexes 0 to 15 and twenty upper-band ones at 16 to
     * 35; 16843240 to 16843246 are seven consecutive values at indexes 6 to 12.
     */
    public final static int[] attrIdSet141 = new int[]{
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968621,
            2130968623,
            2130968925,
            2130968929,
            2130968998,
            2130968999,
            2130969093,
            2130969124,
            2130969129,
            2130969157,
            2130969183,
            2130969214,
            2130969400,
            2130969427,
            2130969523,
            2130969535,
            2130969552,
            2130969628,
            2130969734,
            2130969905
    };
    /**
     * Four entries, identical to attrIdSet143: three lower-band values and one upper-band value.
     */
    public final static int[] attrIdSet142 = new int[]{
            16842994,
            16843049,
            16843050,
            2130968622
    };
    /**
     * A separate array with the same four values as attrIdSet142.
     */
    public final static int[] attrIdSet143 = new int[]{
            16842994,
            16843049,
            16843050,
            2130968622
    };
    /**
     * One lower-band entry followed by two upper-band ones.
     */
    public final static int[] attrIdSet144 = new int[]{
            16843239,
            2130969150,
            2130969401
    };
    /**
     * Four entries: 16843039 and 16843040, then 2130969340 and 2130969346, which also appear in
     * attrIdSet98.
     */
    public final static int[] attrIdSet145 = new int[]{
            16843039,
            16843040,
            2130969340,
            2130969346
    };
    /**
     * Sixteen upper-band entries; indexes 4 to 12 hold the consecutive run 2130969456 to
     * 2130969464.
     */
    public final static int[] attrIdSet146 = new int[]{
            2130968747,
            2130968935,
            2130968967,
            2130968989,
            2130969456,
            2130969457,
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969521,
            2130969635,
            2130969636
    };
    /**
     * Seven upper-band entries; 2130969052 and 2130969053 are consecutive, as are 2130969514 and
     * 2130969515.
     */
    public final static int[] attrIdSet147 = new int[]{
            2130969052,
            2130969053,
            2130969343,
            2130969514,
            2130969515,
            2130969519,
            2130969715
    };
    /**
     * Seventeen entries: three lower-band values, then the fourteen consecutive values 2130969442
     * to 2130969455 at indexes 3 to 16.
     */
    public final static int[] attrIdSet148 = new int[]{
            16842901,
            16842904,
            16843087,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455
    };
    /**
     * Five entries, each also in attrIdSet50; 2130969851 is the one that attrIdSet53 lacks.
     */
    public final static int[] attrIdSet149 = new int[]{
            16842972,
            16843551,
            2130969254,
            2130969368,
            2130969851
    };
    /**
     * One entry, the same value as index 1 of attrIdSet43.
     */
    public final static int[] attrIdSet150 = new int[]{
            2130969330
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet151 = new int[]{
            2130969355,
            2130969848
    };
    /**
     * Two upper-band entries, six apart.
     */
    public final static int[] attrIdSet152 = new int[]{
            2130969405,
            2130969411
    };
    /**
     * Twelve entries: three lower-band values and nine upper-band ones; 2130969039 to 2130969043
     * are consecutive at indexes 3 to 7.
     */
    public final static int[] attrIdSet153 = new int[]{
            16842948,
            16842987,
            16842993,
            2130969039,
            2130969040,
            2130969041,
            2130969042,
            2130969043,
            2130969217,
            2130969488,
            2130969562,
            2130969568
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet154 = new int[]{
            2130969151
    };
    /**
     * Two upper-band entries.
     */
    public final static int[] attrIdSet155 = new int[]{
            2130969493,
            2130969500
    };
    /**
     * Ten entries; 2130969495 to 2130969499 are consecutive at indexes 3 to 7.
     */
    public final static int[] attrIdSet156 = new int[]{
            2130968949,
            2130969335,
            2130969492,
            2130969495,
            2130969496,
            2130969497,
            2130969498,
            2130969499,
            2130969617,
            2130969704
    };
    /**
     * Seven upper-band entries; 2130969305 is shared with attrIdSet81.
     */
    public final static int[] attrIdSet157 = new int[]{
            2130968630,
            2130968638,
            2130968796,
            2130968797,
            2130969045,
            2130969305,
            2130969561
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet158 = new int[]{
            2130969153
    };
    /**
     * One entry: the value that the 2130968667 to 2130968675 run of attrIdSet31 leaves out.
     */
    public final static int[] attrIdSet159 = new int[]{
            2130968672
    };
    /**
     * Seventeen entries: four lower-band values and thirteen upper-band ones; 16843296 at index 2
     * is the single value of attrIdSet108.
     */
    public final static int[] attrIdSet160 = new int[]{
            16842970,
            16843039,
            16843296,
            16843364,
            2130968803,
            2130968856,
            2130968923,
            2130969099,
            2130969133,
            2130969214,
            2130969472,
            2130969473,
            2130969511,
            2130969512,
            2130969619,
            2130969627,
            2130969852
    };
    /**
     * Four upper-band entries; 2130969118 and 2130969119 are consecutive.
     */
    public final static int[] attrIdSet161 = new int[]{
            2130969116,
            2130969118,
            2130969119,
            2130969137
    };
    /**
     * Two consecutive values.
     */
    public final static int[] attrIdSet162 = new int[]{
            2130969555,
            2130969556
    };
    /**
     * Seven entries: two lower-band values, five upper-band ones.
     */
    public final static int[] attrIdSet163 = new int[]{
            16842994,
            16843062,
            2130968616,
            2130969352,
            2130969520,
            2130969542,
            2130969842
    };
    /**
     * 24 upper-band entries; it opens with 2130969745 to 2130969747, which attrIdSet48 does not
     * hold, and each of its other 21 values is also in attrIdSet48.
     */
    public final static int[] attrIdSet164 = new int[]{
            2130969745,
            2130969746,
            2130969747,
            2130969748,
            2130969749,
            2130969750,
            2130969756,
            2130969757,
            2130969758,
            2130969759,
            2130969760,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969779,
            2130969780,
            2130969782,
            2130969783,
            2130969784,
            2130969785,
            2130969787,
            2130969788
    };
    /**
     * Ten upper-band entries, 2130968883 to 2130968893 with 2130968888 left out; that value is in
     * attrIdSet109.
     */
    public final static int[] attrIdSet165 = new int[]{
            2130968883,
            2130968884,
            2130968885,
            2130968886,
            2130968887,
            2130968889,
            2130968890,
            2130968891,
            2130968892,
            2130968893
    };
    /**
     * Eleven entries: the full run 2130968871 to 2130968877 at indexes 0 to 6, then the pairs
     * 2130969529 and 2130969532, and 2130969615 and 2130969616.
     */
    public final static int[] attrIdSet166 = new int[]{
            2130968871,
            2130968872,
            2130968873,
            2130968874,
            2130968875,
            2130968876,
            2130968877,
            2130969529,
            2130969532,
            2130969615,
            2130969616
    };
    /**
     * Three upper-band entries.
     */
    public final static int[] attrIdSet167 = new int[]{
            2130968714,
            2130968836,
            2130969502
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet168 = new int[]{
            2130968700
    };
    /**
     * 22 entries: five lower-band values and 17 upper-band ones; 2130969716 to 2130969720 at
     * indexes 9 to 13 and 2130969724 to 2130969726 at indexes 14 to 16 are consecutive runs.
     */
    public final static int[] attrIdSet169 = new int[]{
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969100,
            2130969101,
            2130969210,
            2130969211,
            2130969716,
            2130969717,
            2130969718,
            2130969719,
            2130969720,
            2130969724,
            2130969725,
            2130969726,
            2130969730,
            2130969806,
            2130969807,
            2130969808,
            2130969810
    };
    /**
     * 35 upper-band entries; it and attrIdSet171 both start with 2130969748 to 2130969750 followed
     * by 2130969759 onward, but this one continues unbroken through 2130969772.
     */
    public final static int[] attrIdSet170 = new int[]{
            2130969748,
            2130969749,
            2130969750,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130969768,
            2130969769,
            2130969770,
            2130969771,
            2130969772,
            2130969774,
            2130969775,
            2130969776,
            2130969777,
            2130969778,
            2130969779,
            2130969780,
            2130969781,
            2130969782,
            2130969783,
            2130969784,
            2130969785,
            2130969786,
            2130969788,
            2130969789,
            2130969790,
            2130969791,
            2130969792
    };
    /**
     * 29 entries; after the opening it shares with attrIdSet170, it has 2130969773 and lacks
     * 2130969770 to 2130969772, 2130969774, 2130969777, 2130969778 and 2130969781, which gives 35
     * - 7 + 1 = 29.
     */
    public final static int[] attrIdSet171 = new int[]{
            2130969748,
            2130969749,
            2130969750,
            2130969759,
            2130969760,
            2130969761,
            2130969762,
            2130969763,
            2130969764,
            2130969765,
            2130969766,
            2130969767,
            2130969768,
            2130969769,
            2130969773,
            2130969775,
            2130969776,
            2130969779,
            2130969780,
            2130969782,
            2130969783,
            2130969784,
            2130969785,
            2130969786,
            2130969788,
            2130969789,
            2130969790,
            2130969791,
            2130969792
    };
    /**
     * Three consecutive values, 2130969558 to 2130969560.
     */
    public final static int[] attrIdSet172 = new int[]{
            2130969558,
            2130969559,
            2130969560
    };
    /**
     * Eight entries: one lower-band value then seven upper-band ones, including 2130968655 and
     * 2130968656, which are also seen together in attrIdSet71, attrIdSet109 and attrIdSet201.
     */
    public final static int[] attrIdSet173 = new int[]{
            16843039,
            2130968611,
            2130968629,
            2130968652,
            2130968655,
            2130968656,
            2130968991,
            2130969337
    };
    /**
     * Five entries: four lower-band values and one upper-band one; 2130969439 is also in
     * attrIdSet1 and attrIdSet194.
     */
    public final static int[] attrIdSet174 = new int[]{
            16842930,
            16843126,
            16843131,
            16843362,
            2130969439
    };
    /**
     * Two entries, 16842960 and 2130968862; the latter also opens attrIdSet199.
     */
    public final static int[] attrIdSet175 = new int[]{
            16842960,
            2130968862
    };
    /**
     * Same six values as attrIdSet8, in its own array.
     */
    public final static int[] attrIdSet176 = new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * One entry, 16843161, which also appears in attrIdSet9 and attrIdSet10.
     */
    public final static int[] attrIdSet177 = new int[]{
            16843161
    };
    /**
     * Single element; reading index 1 or beyond throws ArrayIndexOutOfBoundsException.
     */
    public final static int[] attrIdSet178 = new int[]{
            2130968924
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet179 = new int[]{
            2130969351
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet180 = new int[]{
            2130969632
    };
    /**
     * Twenty-two consecutive values, 2130969187 to 2130969208; index i holds 2130969187 + i, so
     * index 21 holds 2130969208.
     */
    public final static int[] attrIdSet181 = new int[]{
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969193,
            2130969194,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969206,
            2130969207,
            2130969208
    };
    /**
     * Fourteen entries: three lower-band values and eleven upper-band ones; 2130969721 to
     * 2130969723 are consecutive.
     */
    public final static int[] attrIdSet182 = new int[]{
            16843044,
            16843045,
            16843074,
            2130969543,
            2130969566,
            2130969633,
            2130969634,
            2130969638,
            2130969721,
            2130969722,
            2130969723,
            2130969805,
            2130969812,
            2130969813
    };
    /**
     * One entry, equal to index 1 of attrIdSet114 and attrIdSet115.
     */
    public final static int[] attrIdSet183 = new int[]{
            2130969844
    };
    /**
     * Ten entries, identical to attrIdSet185 and containing every value of attrIdSet36.
     */
    public final static int[] attrIdSet184 = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130968939,
            2130969629,
            2130969630,
            2130969639,
            2130969640
    };
    /**
     * A separate array with the same ten values as attrIdSet184.
     */
    public final static int[] attrIdSet185 = new int[]{
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130968939,
            2130969629,
            2130969630,
            2130969639,
            2130969640
    };
    /**
     * Three lower-band entries.
     */
    public final static int[] attrIdSet186 = new int[]{
            16842754,
            16842994,
            16843087
    };
    /**
     * 26 values: the run 2130969641 to 2130969667 with only 2130969664 missing, so index i holds
     * 2130969641 + i up to index 22 and 2130969642 + i after that; index 25, for example, holds
     * 2130969667.
     */
    public final static int[] attrIdSet187 = new int[]{
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649,
            2130969650,
            2130969651,
            2130969652,
            2130969653,
            2130969654,
            2130969655,
            2130969656,
            2130969657,
            2130969658,
            2130969659,
            2130969660,
            2130969661,
            2130969662,
            2130969663,
            2130969665,
            2130969666,
            2130969667
    };
    /**
     * Sixteen entries: twelve lower-band values, then four upper-band ones that all also appear in
     * attrIdSet20.
     */
    public final static int[] attrIdSet188 = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969081,
            2130969090,
            2130969673,
            2130969705
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet189 = new int[]{
            2130969702
    };
    /**
     * 63 entries: three lower-band values and sixty upper-band ones, largely short consecutive
     * runs such as 2130968686 to 2130968696 at indexes 3 to 13.
     */
    public final static int[] attrIdSet190 = new int[]{
            16842766,
            16842906,
            16843088,
            2130968686,
            2130968687,
            2130968688,
            2130968689,
            2130968690,
            2130968691,
            2130968692,
            2130968693,
            2130968694,
            2130968695,
            2130968696,
            2130968894,
            2130968895,
            2130968896,
            2130968897,
            2130968898,
            2130968899,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969018,
            2130969021,
            2130969104,
            2130969105,
            2130969106,
            2130969107,
            2130969114,
            2130969115,
            2130969117,
            2130969118,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969430,
            2130969431,
            2130969432,
            2130969465,
            2130969466,
            2130969467,
            2130969529,
            2130969532,
            2130969572,
            2130969573,
            2130969574,
            2130969575,
            2130969576,
            2130969624,
            2130969625,
            2130969626
    };
    /**
     * One upper-band entry.
     */
    public final static int[] attrIdSet191 = new int[]{
            2130968940
    };
    /**
     * One lower-band entry, then two consecutive upper-band ones.
     */
    public final static int[] attrIdSet192 = new int[]{
            16842804,
            2130969006,
            2130969007
    };
    /**
     * Four entries: the part of attrIdSet60 that is not in attrIdSet59.
     */
    public final static int[] attrIdSet193 = new int[]{
            2130969879,
            2130969895,
            2130969898,
            2130969902
    };
    /**
     * 30 entries: two lower-band values and 28 upper-band ones; 2130969736 to 2130969743 close it
     * as eight consecutive values at indexes 22 to 29.
     */
    public final static int[] attrIdSet194 = new int[]{
            16842927,
            16843072,
            2130968709,
            2130968811,
            2130968812,
            2130968865,
            2130968866,
            2130968867,
            2130968868,
            2130968869,
            2130968870,
            2130969303,
            2130969304,
            2130969338,
            2130969348,
            2130969381,
            2130969382,
            2130969439,
            2130969620,
            2130969621,
            2130969622,
            2130969734,
            2130969736,
            2130969737,
            2130969738,
            2130969739,
            2130969740,
            2130969741,
            2130969742,
            2130969743
    };
    /**
     * Seven entries: six lower-band values and one upper-band value.
     */
    public final static int[] attrIdSet195 = new int[]{
            16842804,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968655
    };
    /**
     * Eleven lower-band entries, 16843552 to 16843560 then 16843770 and 16843840; each also
     * appears in attrIdSet50, attrIdSet53 and attrIdSet90.
     */
    public final static int[] attrIdSet196 = new int[]{
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840
    };
    /**
     * Eleven entries: one lower-band value, then ten upper-band ones.
     */
    public final static int[] attrIdSet197 = new int[]{
            16842960,
            2130968644,
            2130968858,
            2130968859,
            2130968986,
            2130969216,
            2130969366,
            2130969420,
            2130969569,
            2130969814,
            2130969816
    };
    /**
     * Seven upper-band entries; 2130969054 to 2130969056 and 2130969516 to 2130969518 are
     * consecutive runs.
     */
    public final static int[] attrIdSet198 = new int[]{
            2130969054,
            2130969055,
            2130969056,
            2130969306,
            2130969516,
            2130969517,
            2130969518
    };
    /**
     * Five entries; the last four, 2130969482 to 2130969485, are consecutive.
     */
    public final static int[] attrIdSet199 = new int[]{
            2130968862,
            2130969482,
            2130969483,
            2130969484,
            2130969485
    };
    /**
     * Five entries; 16842752 at index 0 is the smallest value in the file.
     */
    public final static int[] attrIdSet200 = new int[]{
            16842752,
            16842970,
            2130969407,
            2130969410,
            2130969712
    };
    /**
     * Three entries, each also in attrIdSet109.
     */
    public final static int[] attrIdSet201 = new int[]{
            16842964,
            2130968655,
            2130968656
    };
    /**
     * One lower-band entry, 16842948, which also heads attrIdSet50, 51, 53, 98 and 153.
     */
    public final static int[] attrIdSet202 = new int[]{
            16842948
    };
    /**
     * Three lower-band entries; the last two are consecutive.
     */
    public final static int[] attrIdSet203 = new int[]{
            16842960,
            16842994,
            16842995
    };
    /**
     * Three upper-band entries.
     */
    public final static int[] attrIdSet204 = new int[]{
            2130969279,
            2130969571,
            2130969823
    };
    /**
     * Same 22 values as attrIdSet27, held in its own array.
     */
    public final static int[] attrIdSet205 = new int[]{
            2130969866,
            2130969867,
            2130969868,
            2130969869,
            2130969870,
            2130969871,
            2130969872,
            2130969873,
            2130969874,
            2130969880,
            2130969881,
            2130969882,
            2130969884,
            2130969885,
            2130969886,
            2130969887,
            2130969888,
            2130969889,
            2130969890,
            2130969893,
            2130969897,
            2130969903
    };
    /**
     * Three consecutive values, 2130969077 to 2130969079.
     */
    public final static int[] attrIdSet206 = new int[]{
            2130969077,
            2130969078,
            2130969079
    };
    /**
     * Six entries; together with attrIdSet208 and attrIdSet209 it splits the twelve values
     * 2130968844 to 2130968855 into three groups with no overlap, so each value lands in exactly
     * one of them.
     */
    public final static int[] attrIdSet207 = new int[]{
            2130968844,
            2130968846,
            2130968847,
            2130968851,
            2130968852,
            2130968854
    };
    /**
     * Four entries from the same 2130968844 to 2130968855 range, none of them shared with
     * attrIdSet207 or attrIdSet209.
     */
    public final static int[] attrIdSet208 = new int[]{
            2130968845,
            2130968849,
            2130968850,
            2130968855
    };
    /**
     * The remaining two values of that range, 2130968848 and 2130968853.
     */
    public final static int[] attrIdSet209 = new int[]{
            2130968848,
            2130968853
    };
    /**
     * Twenty-nine consecutive values, 2130969586 to 2130969614; index i holds 2130969586 + i, so
     * index 28 holds 2130969614.
     */
    public final static int[] attrIdSet210 = new int[]{
            2130969586,
            2130969587,
            2130969588,
            2130969589,
            2130969590,
            2130969591,
            2130969592,
            2130969593,
            2130969594,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610,
            2130969611,
            2130969612,
            2130969613,
            2130969614
    };
    /**
     * Three consecutive values, 2130969825 to 2130969827; attrIdSet212 starts at the very next
     * value.
     */
    public final static int[] attrIdSet211 = new int[]{
            2130969825,
            2130969826,
            2130969827
    };
    /**
     * Thirteen consecutive values, 2130969828 to 2130969840.
     */
    public final static int[] attrIdSet212 = new int[]{
            2130969828,
            2130969829,
            2130969830,
            2130969831,
            2130969832,
            2130969833,
            2130969834,
            2130969835,
            2130969836,
            2130969837,
            2130969838,
            2130969839,
            2130969840
    };
    /**
     * Two consecutive values, the last literal array in the class; it is initialized just before
     * favorLayout reads the R.styleable array.
     */
    public final static int[] attrIdSet213 = new int[]{
            2130969710,
            2130969711
    };
    /**
     * FavorLayout's one attribute: index 0 names an array of drawables. It has no literal set above,
     * so it is the generated styleable.
     */
    public final static int[] favorLayout = com.lorrivex.golive.R.styleable.FavorLayout;
}
