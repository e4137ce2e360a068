/*
 * Renders live-room public chat messages into one item layout, registered as item type 2. bindView
 * hands the row's views to bindMessageView, which switches on the message type. Types 278 and 274
 * become coloured system tips. Every other type is assembled as an HTML string of font and img
 * tags and parsed with Html.fromHtml, which resolves the img tags through imageGetter. The tag
 * helpers share mBuilder, so each result must be appended before the next helper runs.
 */
package com.lorrivex.golive.module.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.ItemRecycleMessageBinding;
import com.lorrivex.golive.module.view.SubGradeView;
import com.lorrivex.golive.root.MultiItemAdapterBt;
import com.lorrivex.golive.root.app.App;

import java.util.List;
import java.util.Random;

import app.util.BitmapCache;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.DrawableResolver;
import app.util.EmoticonUtil;

import app.login.event.GiftManager;

/**
 * 描述: 消息适配器, 支持多种类型的消息
 *
 * @see BtRoomMsg
 */

public class MessagePublicAdapterBt extends MultiItemAdapterBt<BtRoomMsg> {
    /**
     * Width in dp of the transparent 272 placeholder. bindMessageView sets it to avatarLargeWidth
     * or avatarSmallWidth before each parse.
     */
    private int avatarWidth = 40;
    private int avatarSmallWidth = 40;
    private int avatarLargeWidth = 56;
    /**
     * Shared cache of decoded URL images, keyed by their source string.
     */
    private BitmapCache bitmapCache;
    private boolean isLoveMode;
    private Context context;
    private GiftManager giftManager;
    /**
     * Applied to each row when non-zero; zero keeps the layout's own size.
     */
    private float textSize;
    /**
     * Scratch buffer used by buildFontTag, buildImgTag and the gift branch. Each user clears it
     * first, so a returned string must be used before the next call.
     */
    private StringBuilder mBuilder = new StringBuilder();
    /**
     * Resolves img sources during Html.fromHtml. A source containing a dot is loaded as a 20dp
     * square bitmap; any other source is parsed as a drawable resource id. An empty source or id 0
     * yields no image.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Context mContext = context;
            Drawable drawable = null;
            if (TextUtils.isEmpty(source)) {
                return drawable;
            } else if (source.contains(".")) // source is url
            {
                int contentWidth = DensityUtil.dp2px(20);
                Bitmap bitmap = bitmapCache.get(source);// memory
                if (null == bitmap) {
                    // The bitmap is decoded at the 20dp target size, and the result is put into
                    // the cache before it is checked for null.
                    bitmap = BitmapUtils.decodeSampledBitmap(source, contentWidth, contentWidth);// cal bitmap
                    bitmapCache.put(source, bitmap);// cache
                }
                if (bitmap == null)
                    return drawable;
                drawable = new BitmapDrawable(mContext.getResources(), bitmap);
                drawable.setBounds(0, 0, contentWidth, contentWidth);
            } else {
                // Sources without a dot must be numeric, as buildImgTag writes them for resource
                // ids; other text makes parseInt throw.
                int res = Integer.parseInt(source);
                // 272: transparent placeholder in front of the user name
                if (res == 272) {
                    drawable = new ColorDrawable(Color.TRANSPARENT);
                    // Example: the gap is 56dp wide when the sender's level has an icon and 40dp
                    // otherwise; its height is always 15dp.
                    drawable.setBounds(0, 0, DensityUtil.dp2px(avatarWidth), DensityUtil.dp2px(15f));
                    return drawable;
                } else if (res == 0) {
                    return drawable;
                } else {
                    try {
                        drawable = ContextCompat.getDrawable(mContext, res);
                        if (drawable != null) {
                            // Resource drawables are drawn at 60% of their intrinsic size, so a
                            // 50x40 px icon becomes 30x24.
                            double zoomFactor = 0.6;
                            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * zoomFactor), (int) (drawable.getIntrinsicHeight() * zoomFactor));
                        }
                    } catch (OutOfMemoryError e) {
                        System.gc();
                    }
                }
            }
            return drawable;
        }
    };

    /**
     * Registers item_recycle_message as the only layout, under type 2. The gift manager, the
     * love-mode flag and the bitmap cache are captured once here.
     */
    public MessagePublicAdapterBt(FragmentActivity context, List<BtRoomMsg> data) {
        super(data);
        addItemType(2, R.layout.item_recycle_message);
        this.context = context;
        giftManager = GiftManager.getInstance(context);
        isLoveMode = App.getInstance().isLoveMode();
        bitmapCache = BitmapCache.getInstance();
    }

    private String colorText(String text, String color) {
        return buildFontTag(text, color, false, false);
    }

    /**
     * HTML-encodes user text so that a < or & in a name or message shows as a literal character
     * instead of being parsed as markup; null stays null.
     */
    private String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Builds <font color="color">text</font>, optionally adding a colon and then two non-breaking
     * spaces inside the tag. The text is not escaped here, so callers pass escapeHtml output when
     * needed.
     */
    private String buildFontTag(String text, String color, boolean colon, boolean space) {
        mBuilder.delete(0, mBuilder.length());
        mBuilder.append("<font color =\"")
                .append(color)
                .append("\">")
                .append(text);
        if (colon)
            mBuilder.append(":");
        if (space)
            mBuilder.append("&nbsp;&nbsp;");
        mBuilder.append("</font>");
        return mBuilder.toString();
    }

    /**
     * White normally, orange #F98F47 when mode is true, as in love mode or a message addressed to
     * the current user.
     */
    private String highlightText(String text, boolean mode) {
        String color = "#ffffff";
        if (mode) {
            color = "#F98F47";
        }
        return colorText(text, color);
    }

    /**
     * The src is later handed to imageGetter, so it must be a resource id or a URL containing a
     * dot.
     */
    private String buildImgTag(Object source) {
        mBuilder.delete(0, mBuilder.length());
        mBuilder.append("<img src = '").append(source).append("'/>");
        return mBuilder.toString();
    }

    @Override
    protected void bindView(@NonNull ViewDataBinding binding, BtRoomMsg bean, int position) {
        if (binding instanceof ItemRecycleMessageBinding) {
            ItemRecycleMessageBinding itemBinding = (ItemRecycleMessageBinding) binding;
            bindMessageView(binding, bean, position, itemBinding.tvUserName, itemBinding.userGradeLevel, itemBinding.ivIcon);
        }
    }

    private void bindMessageView(ViewDataBinding binding, BtRoomMsg bean, int position,
                                 TextView tvUserName, SubGradeView userGradeLevel, ImageView ivIcon) {
        Resources resources = context.getResources();
        float density = resources.getDisplayMetrics().density;
        // The shadow radius is 1dp in pixels, so at density 3 it is 3px, offset by 1px in each
        // direction.
        float shadowRadius = 1.0f * density;
        String msg = bean.getContent();
        int type = bean.getType();
        String mark = bean.getLinkHint();
        tvUserName.setShadowLayer(shadowRadius, shadowRadius / 3, shadowRadius / 3, ContextCompat.getColor(context, R.color.black));
        if (textSize != 0) {
            tvUserName.setTextSize(textSize);
        }
        // Padding and icon visibility are reset on every bind. Only the user-message branch sets
        // them again, so a recycled row used for a system tip drops the user-message padding.
        tvUserName.setPadding(0, 0, 0, 0);
        ivIcon.setVisibility(View.GONE);
        // 278: system tip
        if (type == 278) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_room_public_chat_bg);
            userGradeLevel.setVisibility(View.GONE);
            String tip = context.getString(R.string.system_message) + msg;
            String colorTip = colorText(tip, "#FFF685");
            tvUserName.setText(Html.fromHtml(colorTip));
        // 274: system tip with an underlined link hint
        } else if (type == 274) {
            binding.getRoot().setBackgroundResource(R.drawable.shape_room_public_chat_bg);
            userGradeLevel.setVisibility(View.GONE);
            String tip = context.getString(R.string.system_message) + msg;
            Spanned spanned = null;
            // The hint is coloured blue and underlined only when it is non-empty and occurs in the
            // tip, and the text before its first occurrence is yellow. For example, a hint found
            // at index 20 with length 4 gets the blue span over 20 to 24.
            if (!TextUtils.isEmpty(mark) && tip.indexOf(mark) != -1) {
                int gameUrl = tip.indexOf(mark);
                SpannableString spannableString = new SpannableString(tip);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF685")), 0, gameUrl, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#09b6f5")) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                }, gameUrl, gameUrl + mark.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spanned = spannableString;
            } else {
                String colorTip = colorText(tip, "#FFF685");
                spanned = Html.fromHtml(colorTip);
            }

            if (spanned != null)
                tvUserName.setText(spanned);
        } else {
            // bindView passes only an ItemRecycleMessageBinding, so this cast holds; the handler
            // and the message are also given to the binding.
            ItemRecycleMessageBinding itemRecycleMessageBinding = (ItemRecycleMessageBinding) binding;
            itemRecycleMessageBinding.setHandler(listener);
            itemRecycleMessageBinding.setRoomMsg(bean);

            ivIcon.setVisibility(View.VISIBLE);

            int userLevel = bean.getFromLevel();
            int backgroundResId = DrawableResolver.getPublicChatBackground(userLevel);
            binding.getRoot().setBackgroundResource(backgroundResId);
            userGradeLevel.setVisibility(View.VISIBLE);
            userGradeLevel.setGrade(userLevel, bean.getFromGrandLevel());
            // A level that has its own icon widens the placeholder to 56dp, otherwise it is 40dp.
            // imageGetter reads this value while parsing below, so it must be set first.
            if (DrawableResolver.getLevelIcon(userLevel) != 0) {
                avatarWidth = avatarLargeWidth;
            } else {
                avatarWidth = avatarSmallWidth;
            }
            String fromUser = escapeHtml(bean.getFromUserName());
            String toUser = escapeHtml(bean.getToUserName());
            StringBuilder builder = new StringBuilder();
            // Every type except 281 starts with the transparent 272 placeholder.
            if (type != 281) {
                builder.append(buildImgTag(272));
            }

            switch (type) {
                // Type 289 uses the message as given, without escaping, in white or orange
                // depending on love mode.
                case 289:
                    builder.append(highlightText(msg, isLoveMode));
                    break;
                case 0:
                    builder.append(buildFontTag(fromUser, "#88E7FF", true, true));
                    // A message starting with @ is handled as a mention. If it targets the current
                    // user, @nickname is replaced by @ plus the localised you string and the text
                    // turns orange.
                    if (CommonUtils.isNotEmpty(msg)
                            && "@".contentEquals(msg.subSequence(0, 1))) {
                        SubBean subBean = SubBean.get();
                        boolean isToMe = subBean.getIdx() == bean.getToUserIdx();
                        String msgContent = isToMe ? msg.replace("@" + subBean.getNickname(), "@" + context.getString(R.string.you)) : msg;
                        builder.append(highlightText(escapeHtml(msgContent), isToMe));
                    } else {
                        builder.append(highlightText(escapeHtml(msg), isLoveMode));
                    }
                    break;
                case 280:
                    // Type 280 shows the name without a colon and always shows the message in
                    // orange.
                    builder.append(buildFontTag(fromUser, "#88E7FF", false, true));
                    builder.append(highlightText(escapeHtml(msg), true));
                    break;
                case 275:
                    // Type 275 adds an optional orange channel prefix, followed by the name, whose
                    // colon is dropped in love mode.
                    String fromChannel = escapeHtml(bean.getFromChannel());
                    if (CommonUtils.isNotEmpty(fromChannel)) {
                        builder.append(buildFontTag(fromChannel, "#F98F47", false, false));
                    }
                    builder.append(buildFontTag(fromUser, "#88E7FF", !isLoveMode, true));
                    builder.append(highlightText(escapeHtml(msg), isLoveMode));
                    break;
                case 276:
                    // Type 276 appends a random love icon, picked from indices 1 to 5, after the
                    // press text.
                    int resId = EmoticonUtil.getLoveIcon(new Random().nextInt(5) + 1);
                    String pressMsg = context.getString(isLoveMode ? R.string.love_press_for_you : R.string.love_press);
                    builder.append(buildFontTag(fromUser, "#88E7FF", true, true));
                    builder.append(highlightText(pressMsg, isLoveMode));
                    builder.append("&nbsp;&nbsp;");
                    builder.append(buildImgTag(resId));
                    break;
                // gift messages
                case 277:
                case 279:
                    int goodCount = bean.getGiftCount();
                    int goodIdx = bean.getGiftId();
                    // Gift id 107 uses the in string instead of toUser.
                    String action = context.getString(goodIdx == 107 ? R.string.in : R.string.toUser);
                    String goodFormName = bean.getGiftName();
                    String goodName = bean.getGiftUnit() == null ? "" : bean.getGiftUnit();
                    String goodUrl = null;
                    // When the gift id is found in the local list, its name and unit replace the
                    // message's values and an icon URL is added. Otherwise the message's own
                    // fields are used and no icon is shown.
                    for (Bob giftBean : giftManager.getGiftList()) {
                        if (goodIdx == giftBean.getGiftId()) {
                            goodFormName = giftBean.getName();
                            goodUrl = giftManager.getGiftIconUrl(goodIdx);
                            goodName = giftBean.getUnit();
                            break;
                        }
                    }
                    // The gift text is built directly in mBuilder and copied to giftMsg before
                    // buildFontTag clears the buffer again. For a count of 3, this gives the
                    // action, @user, then 3 followed by the unit and the name with no separators.
                    mBuilder.delete(0, mBuilder.length());
                    mBuilder.append(action);
                    mBuilder.append("&nbsp;&nbsp;@").append(toUser).append("&nbsp;&nbsp;");
                    mBuilder.append(goodCount).append(escapeHtml(goodName)).append(escapeHtml(goodFormName));
                    String giftMsg = mBuilder.toString();
                    String color = "#0ddaff";
                    // Gifts sent to the current user are orange; all others are cyan.
                    if (bean.getToUserIdx() == SubBean.get().getIdx()) {
                        color = "#F98F47";
                    }
                    builder.append(buildFontTag(fromUser, "#88E7FF", true, true));
                    builder.append(colorText(giftMsg, color));
                    if (goodUrl != null) {
                        builder.append(buildImgTag(goodUrl));
                    }
                    break;
                default:
                    builder.append(buildFontTag(fromUser, "#88E7FF", true, true));
                    builder.append(highlightText(escapeHtml(msg), isLoveMode));
                    break;
            }

            Spanned spanned = Html.fromHtml(builder.toString(), imageGetter, null);
            int padding = DensityUtil.dp2px(5);
            int paddingRight = DensityUtil.dp2px(30);
            int paddingTop = DensityUtil.dp2px(2);
            int paddingBottom = DensityUtil.dp2px(2);
            // Sets 5dp left, 30dp right and 2dp top and bottom padding, which is 15, 90 and 6 px
            // at density 3.
            tvUserName.setPadding(padding, paddingTop, paddingRight, paddingBottom);
            if (spanned != null)
                tvUserName.setText(spanned);
        }
    }

    /**
     * The size is in scaled pixels, as TextView.setTextSize takes it, and applies only to rows
     * bound after this call.
     */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
