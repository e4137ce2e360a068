/*
 * Maps VIP grades, subscription types, star counts and levels to drawable resource ids. Grade and
 * subscription lookups use bands with upper bounds, star lookups match 1–4 exactly and send every
 * other value to the five-star image, and level lookups match listed values only.
 */
package app.util;

import com.lorrivex.golive.R;

public class DrawableResolver {



    public static int getVipGradeBackground(int vipGrade) {
        // Bands include their top value: 30 or below (including 0 and negatives) gives bg30, 31–60
        // gives bg60, and so on up to 150, and anything above 150 gives bg200. Example: 45 gives
        // bg60.
        if (vipGrade <= 30) {
            return R.drawable.icon_vip_grade_bg30;
        } else if (vipGrade <= 60) {
            return R.drawable.icon_vip_grade_bg60;
        } else if (vipGrade <= 90) {
            return R.drawable.icon_vip_grade_bg90;
        } else if (vipGrade <= 120) {
            return R.drawable.icon_vip_grade_bg120;
        } else if (vipGrade <= 150) {
            return R.drawable.icon_vip_grade_bg150;
        } else {
            return R.drawable.icon_vip_grade_bg200;
        }
    }



    public static int getSubCardBackground(int subscribType) {
        // Uses the same bands as getVipGradeBackground; for example, 100 falls in 91–120 and gives
        // sub_card_120.
        if (subscribType <= 30) {
            return R.drawable.sub_card_30;
        } else if (subscribType <= 60) {
            return R.drawable.sub_card_60;
        } else if (subscribType <= 90) {
            return R.drawable.sub_card_90;
        } else if (subscribType <= 120) {
            return R.drawable.sub_card_120;
        } else if (subscribType <= 150) {
            return R.drawable.sub_card_150;
        } else {
            return R.drawable.sub_card_200;
        }
    }

    public static int getPublisherStar(int star) {
        // Any value outside 1–4, including 0, negatives and 6, gets the five-star image.
        if (star == 1) {
            return R.drawable.publisher_star1;
        } else if (star == 2) {
            return R.drawable.publisher_star2;
        } else if (star == 3) {
            return R.drawable.publisher_star3;
        } else if (star == 4) {
            return R.drawable.publisher_star4;
        } else {
            return R.drawable.publisher_star5;
        }
    }

    public static int getAnchorStarBackground(int star) {
        // Has the same fallback as getPublisherStar: values outside 1–4 map to the five-star
        // background.
        if (star == 1) {
            return R.drawable.icon_anchor_star1_bg;
        } else if (star == 2) {
            return R.drawable.icon_anchor_star2_bg;
        } else if (star == 3) {
            return R.drawable.icon_anchor_star3_bg;
        } else if (star == 4) {
            return R.drawable.icon_anchor_star4_bg;
        } else {
            return R.drawable.icon_anchor_star5_bg;
        }
    }

    public static int getAnchorStar(int star) {
        // The icon counterpart of getAnchorStarBackground, with the same fallback to five stars.
        if (star == 1) {
            return R.drawable.icon_anchor_star1;
        } else if (star == 2) {
            return R.drawable.icon_anchor_star2;
        } else if (star == 3) {
            return R.drawable.icon_anchor_star3;
        } else if (star == 4) {
            return R.drawable.icon_anchor_star4;
        } else {
            return R.drawable.icon_anchor_star5;
        }
    }

    public static int getLevelBackground(int level) {
        // Stays 0 for any level not listed. 0 is never a valid resource id, so callers must treat
        // it as no background.
        int drawableId = 0;
        switch (level) {
            case 15:
                drawableId = R.drawable.icon_level15_bg;
                break;
            case 16:
                drawableId = R.drawable.icon_level16_bg;
                break;
            case 30:
                drawableId = R.drawable.icon_level30_bg;
                break;
            case 32:
                drawableId = R.drawable.icon_level32_bg;
                break;
            case 34:
                drawableId = R.drawable.icon_level34_bg;
                break;
            case 35:
                drawableId = R.drawable.icon_level35_bg;
                break;
            case 39:
                drawableId = R.drawable.icon_level39_bg;
                break;
        }
        return drawableId;
    }




    public static int getPublicChatBackground(int level) {
        // Unlisted levels keep the plain chat bubble shape rather than 0, unlike the level
        // lookups.
        int drawID = R.drawable.shape_room_public_chat_bg;
        switch (level) {

            case 32:
                drawID = R.drawable.shape_room_public_chat_vip32;
                break;

            case 34:
                drawID = R.drawable.shape_room_public_chat_vip34;
                break;

            case 35:
                drawID = R.drawable.shape_room_public_chat_vip35;
                break;

            case 39:
                drawID = R.drawable.shape_room_public_chat_vip39;
                break;

        }
        return drawID;
    }




    public static int getLevelIcon(int level) {
        int drawableId = 0;
        // Lists 36 and 130 in addition to the background levels, so those levels get an icon while
        // getLevelBackground returns 0 for them.
        switch (level) {
            case 15:
                drawableId = R.drawable.icon_level15;
                break;
            case 16:
                drawableId = R.drawable.icon_level16;
                break;
            case 30:
                drawableId = R.drawable.icon_level30;
                break;
            case 32:
                drawableId = R.drawable.icon_level32;
                break;
            case 34:
                drawableId = R.drawable.icon_level34;
                break;
            case 35:
                drawableId = R.drawable.icon_level35;
                break;
            case 36:
                drawableId = R.drawable.icon_level36;
                break;
            case 39:
                drawableId = R.drawable.icon_level39;
                break;
            case 130:
                drawableId = R.drawable.icon_level130;
                break;
        }
        return drawableId;
    }


}
