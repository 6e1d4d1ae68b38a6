/*
 * Gathers app-wide constants in one interface: string keys, a request code and six tables of
 * mipmap drawable ids. Interface fields are implicitly public, static and final, so any class
 * reads them as Contans.NAME without implementing the interface. The five style_image arrays each
 * list the same 25 note classes in one fixed order. style_image_diff repeats that order in three
 * colour blocks, so one class index selects matching images across all six tables.
 */
package com.norlaro.contans;

import com.norlaro.R;

public interface Contans {

   /**
    * A String constant set from a literal is inlined into every class that refers to it, so
    * changing this value means recompiling those classes, not only this one.
    */
   public final static String WEIXIN_APP_ID =
           "YOUR_WEIXIN_APP_ID";

   /**
    * salt and appid use lower-case names, unlike WEIXIN_APP_ID, but are constants all the same;
    * code that combines or compares them depends on the exact characters, case included.
    */
   public final static String salt ="YOUR_SALT";
    public final static String appid ="YOUR_APP_ID";
    /**
     * If any of these strings names stored data, changing its value leaves whatever was saved
     * under the old string unreachable, even though every reference still compiles.
     */
    public final static String meditationindex ="meditationindex";
    public final static String meditationTime ="meditationTime";
    public final static String report_id ="report_id";
    /**
     * The value is_clock_in leaves out the SIGN part of the constant's name, so a search for the
     * literal and a search for the name give different hits.
     */
    public final static String IS_SIGN_CLOCK_IN ="is_clock_in"; //完成打卡
    public final static String IS_UP_CHOOSE_TAGS ="is_up_choose_tags";//是否上传选择标签
    public final static String userInfo ="userInfo";
    public final static String token ="token";

    /**
     * The value downloaddata does not echo the mixed-case name, so trace this key through the
     * constant rather than guessing the string from its name.
     */
    public final static String SAVE_BOOKDOWNLoaD ="downloaddata";
    public final static String homeDataCache ="homeDataCache";

    /**
     * Paired with FINDBOOKHISTORY near the end; the values notehistory and bookhistory differ, so
     * the note and book histories do not share a key.
     */
    public final static String FINDNOTEHISTORY ="notehistory";

    /**
     * Holds the _f1 variants despite the 4 in its name. Each of classes 1 to 25 appears once, in
     * the order 10, 21, 11, 16 and onward; index 0 is class 10 and index 19 is class 1. Every
     * style_image table uses this order, so an index chosen in one table names the same class in
     * the others. final fixes only the array reference; writing to an element changes the table
     * for every user.
     */
    public static final int[] style_image_4=new int[]{
            R.mipmap.image_note_class_10_f1,
            R.mipmap.image_note_class_21_f1,
            R.mipmap.image_note_class_11_f1,
            R.mipmap.image_note_class_16_f1,
            R.mipmap.image_note_class_17_f1,
            R.mipmap.image_note_class_20_f1,
            R.mipmap.image_note_class_4_f1,
            R.mipmap.image_note_class_8_f1,
            R.mipmap.image_note_class_2_f1,
            R.mipmap.image_note_class_25_f1,
            R.mipmap.image_note_class_3_f1,
            R.mipmap.image_note_class_7_f1,
            R.mipmap.image_note_class_22_f1,
            R.mipmap.image_note_class_19_f1,
            R.mipmap.image_note_class_5_f1,
            R.mipmap.image_note_class_23_f1,
            R.mipmap.image_note_class_18_f1,
            R.mipmap.image_note_class_24_f1,
            R.mipmap.image_note_class_12_f1,
            R.mipmap.image_note_class_1_f1,
            R.mipmap.image_note_class_13_f1,
            R.mipmap.image_note_class_6_f1,
            R.mipmap.image_note_class_14_f1,
            R.mipmap.image_note_class_9_f1,
            R.mipmap.image_note_class_15_f1
    };

    /**
     * Holds the _f5 variants in the shared order; index 9, for example, yields
     * image_note_class_25_f5.
     */
    public static final int[] style_image_5=new int[]{
            R.mipmap.image_note_class_10_f5,
            R.mipmap.image_note_class_21_f5,
            R.mipmap.image_note_class_11_f5,
            R.mipmap.image_note_class_16_f5,
            R.mipmap.image_note_class_17_f5,
            R.mipmap.image_note_class_20_f5,
            R.mipmap.image_note_class_4_f5,
            R.mipmap.image_note_class_8_f5,
            R.mipmap.image_note_class_2_f5,
            R.mipmap.image_note_class_25_f5,
            R.mipmap.image_note_class_3_f5,
            R.mipmap.image_note_class_7_f5,
            R.mipmap.image_note_class_22_f5,
            R.mipmap.image_note_class_19_f5,
            R.mipmap.image_note_class_5_f5,
            R.mipmap.image_note_class_23_f5,
            R.mipmap.image_note_class_18_f5,
            R.mipmap.image_note_class_24_f5,
            R.mipmap.image_note_class_12_f5,
            R.mipmap.image_note_class_1_f5,
            R.mipmap.image_note_class_13_f5,
            R.mipmap.image_note_class_6_f5,
            R.mipmap.image_note_class_14_f5,
            R.mipmap.image_note_class_9_f5,
            R.mipmap.image_note_class_15_f5
    };

    /**
     * Holds the _f4 variants, so the digit in the array name and the digit in its entries differ,
     * as in style_image_4 and style_image_5.
     */
    public static final int[] style_image_1=new int[]{
            R.mipmap.image_note_class_10_f4,
            R.mipmap.image_note_class_21_f4,
            R.mipmap.image_note_class_11_f4,
            R.mipmap.image_note_class_16_f4,
            R.mipmap.image_note_class_17_f4,
            R.mipmap.image_note_class_20_f4,
            R.mipmap.image_note_class_4_f4,
            R.mipmap.image_note_class_8_f4,
            R.mipmap.image_note_class_2_f4,
            R.mipmap.image_note_class_25_f4,
            R.mipmap.image_note_class_3_f4,
            R.mipmap.image_note_class_7_f4,
            R.mipmap.image_note_class_22_f4,
            R.mipmap.image_note_class_19_f4,
            R.mipmap.image_note_class_5_f4,
            R.mipmap.image_note_class_23_f4,
            R.mipmap.image_note_class_18_f4,
            R.mipmap.image_note_class_24_f4,
            R.mipmap.image_note_class_12_f4,
            R.mipmap.image_note_class_1_f4,
            R.mipmap.image_note_class_13_f4,
            R.mipmap.image_note_class_6_f4,
            R.mipmap.image_note_class_14_f4,
            R.mipmap.image_note_class_9_f4,
            R.mipmap.image_note_class_15_f4
    };

    /**
     * Holds the _f2 variants in the shared order; it is one of the two tables whose name digit
     * matches its entries.
     */
    public static final int[] style_image_2=new int[]{
            R.mipmap.image_note_class_10_f2,
            R.mipmap.image_note_class_21_f2,
            R.mipmap.image_note_class_11_f2,
            R.mipmap.image_note_class_16_f2,
            R.mipmap.image_note_class_17_f2,
            R.mipmap.image_note_class_20_f2,
            R.mipmap.image_note_class_4_f2,
            R.mipmap.image_note_class_8_f2,
            R.mipmap.image_note_class_2_f2,
            R.mipmap.image_note_class_25_f2,
            R.mipmap.image_note_class_3_f2,
            R.mipmap.image_note_class_7_f2,
            R.mipmap.image_note_class_22_f2,
            R.mipmap.image_note_class_19_f2,
            R.mipmap.image_note_class_5_f2,
            R.mipmap.image_note_class_23_f2,
            R.mipmap.image_note_class_18_f2,
            R.mipmap.image_note_class_24_f2,
            R.mipmap.image_note_class_12_f2,
            R.mipmap.image_note_class_1_f2,
            R.mipmap.image_note_class_13_f2,
            R.mipmap.image_note_class_6_f2,
            R.mipmap.image_note_class_14_f2,
            R.mipmap.image_note_class_9_f2,
            R.mipmap.image_note_class_15_f2
    };

    /**
     * Holds the _f3 variants; index 24 gives image_note_class_15_f3, the last class in the shared
     * order.
     */
    public static final int[] style_image_3=new int[]{
            R.mipmap.image_note_class_10_f3,
            R.mipmap.image_note_class_21_f3,
            R.mipmap.image_note_class_11_f3,
            R.mipmap.image_note_class_16_f3,
            R.mipmap.image_note_class_17_f3,
            R.mipmap.image_note_class_20_f3,
            R.mipmap.image_note_class_4_f3,
            R.mipmap.image_note_class_8_f3,
            R.mipmap.image_note_class_2_f3,
            R.mipmap.image_note_class_25_f3,
            R.mipmap.image_note_class_3_f3,
            R.mipmap.image_note_class_7_f3,
            R.mipmap.image_note_class_22_f3,
            R.mipmap.image_note_class_19_f3,
            R.mipmap.image_note_class_5_f3,
            R.mipmap.image_note_class_23_f3,
            R.mipmap.image_note_class_18_f3,
            R.mipmap.image_note_class_24_f3,
            R.mipmap.image_note_class_12_f3,
            R.mipmap.image_note_class_1_f3,
            R.mipmap.image_note_class_13_f3,
            R.mipmap.image_note_class_6_f3,
            R.mipmap.image_note_class_14_f3,
            R.mipmap.image_note_class_9_f3,
            R.mipmap.image_note_class_15_f3
    };

    /**
     * 75 entries: the shared 25-class order repeated in three blocks, red, then yel, then blu. For
     * index i, i % 25 gives the position in the shared order and i / 25 gives the block. Index 26
     * gives 26 % 25 = 1, which is class 21, and 26 / 25 = 1, the yel block, so the entry is
     * image_note_class_21_yel. Inserting or dropping an entry in any block shifts every later
     * index out of step with the other tables.
     */
    public static final int[] style_image_diff=new int[]{
            R.mipmap.image_note_class_10_red,
            R.mipmap.image_note_class_21_red,
            R.mipmap.image_note_class_11_red,
            R.mipmap.image_note_class_16_red,
            R.mipmap.image_note_class_17_red,
            R.mipmap.image_note_class_20_red,
            R.mipmap.image_note_class_4_red,
            R.mipmap.image_note_class_8_red,
            R.mipmap.image_note_class_2_red,
            R.mipmap.image_note_class_25_red,
            R.mipmap.image_note_class_3_red,
            R.mipmap.image_note_class_7_red,
            R.mipmap.image_note_class_22_red,
            R.mipmap.image_note_class_19_red,
            R.mipmap.image_note_class_5_red,
            R.mipmap.image_note_class_23_red,
            R.mipmap.image_note_class_18_red,
            R.mipmap.image_note_class_24_red,
            R.mipmap.image_note_class_12_red,
            R.mipmap.image_note_class_1_red,
            R.mipmap.image_note_class_13_red,
            R.mipmap.image_note_class_6_red,
            R.mipmap.image_note_class_14_red,
            R.mipmap.image_note_class_9_red,
            R.mipmap.image_note_class_15_red,
            R.mipmap.image_note_class_10_yel,
            R.mipmap.image_note_class_21_yel,
            R.mipmap.image_note_class_11_yel,
            R.mipmap.image_note_class_16_yel,
            R.mipmap.image_note_class_17_yel,
            R.mipmap.image_note_class_20_yel,
            R.mipmap.image_note_class_4_yel,
            R.mipmap.image_note_class_8_yel,
            R.mipmap.image_note_class_2_yel,
            R.mipmap.image_note_class_25_yel,
            R.mipmap.image_note_class_3_yel,
            R.mipmap.image_note_class_7_yel,
            R.mipmap.image_note_class_22_yel,
            R.mipmap.image_note_class_19_yel,
            R.mipmap.image_note_class_5_yel,
            R.mipmap.image_note_class_23_yel,
            R.mipmap.image_note_class_18_yel,
            R.mipmap.image_note_class_24_yel,
            R.mipmap.image_note_class_12_yel,
            R.mipmap.image_note_class_1_yel,
            R.mipmap.image_note_class_13_yel,
            R.mipmap.image_note_class_6_yel,
            R.mipmap.image_note_class_14_yel,
            R.mipmap.image_note_class_9_yel,
            R.mipmap.image_note_class_15_yel,
            R.mipmap.image_note_class_10_blu,
            R.mipmap.image_note_class_21_blu,
            R.mipmap.image_note_class_11_blu,
            R.mipmap.image_note_class_16_blu,
            R.mipmap.image_note_class_17_blu,
            R.mipmap.image_note_class_20_blu,
            R.mipmap.image_note_class_4_blu,
            R.mipmap.image_note_class_8_blu,
            R.mipmap.image_note_class_2_blu,
            R.mipmap.image_note_class_25_blu,
            R.mipmap.image_note_class_3_blu,
            R.mipmap.image_note_class_7_blu,
            R.mipmap.image_note_class_22_blu,
            R.mipmap.image_note_class_19_blu,
            R.mipmap.image_note_class_5_blu,
            R.mipmap.image_note_class_23_blu,
            R.mipmap.image_note_class_18_blu,
            R.mipmap.image_note_class_24_blu,
            R.mipmap.image_note_class_12_blu,
            R.mipmap.image_note_class_1_blu,
            R.mipmap.image_note_class_13_blu,
            R.mipmap.image_note_class_6_blu,
            R.mipmap.image_note_class_14_blu,
            R.mipmap.image_note_class_9_blu,
            R.mipmap.image_note_class_15_blu,
    };

    /**
     * INTENT_DATA, INTENT_TYPE and INTENT_CODE hold distinct lower-case strings, so the three can
     * sit under one lookup without overwriting each other.
     */
    public final static String INTENT_DATA = "intent_data";
    /**
     * A plain int identifier that carries no other meaning in this code; code that matches on it
     * compares the number, so another code used alongside it must differ from 2001 to be told
     * apart.
     */
    public final static int PERMISSION_REQUST_COND = 2001;
    public final static String INTENT_TYPE = "intent_type";
    public final static String INTENT_CODE = "intent_code";
    /**
     * Counterpart of FINDNOTEHISTORY; if the two values were made equal, both constants would
     * refer to the same key.
     */
    public final static String FINDBOOKHISTORY ="bookhistory";
    /**
     * Differs from report_id above, so the two name separate entries wherever they serve as keys.
     */
    public final static String report_bookid ="report_bookid";

}
