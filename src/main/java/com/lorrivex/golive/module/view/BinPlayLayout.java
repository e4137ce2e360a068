/*
 * Shows one gift banner at a time, with the sender's head, the sender and receiver names, the gift
 * icon, a rolling count and lucky-win effects. showGift fills the views and slides the banner in.
 * When the slide ends, showGiftCount hands the end number to NumView, whose finish calls
 * onGiftAnimEnd. That either folds in a pending gift and recounts, or starts a 3-second timer that
 * plays the exit animation. Wins queue in the current gift's lucky-win list and getWinCount plays
 * them one at a time, each win animation pulling the next when it ends. The exit animation resets
 * showing, animating, currentGift and pendingGift before notifying the DismissListener.
 */
package com.lorrivex.golive.module.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BobWin;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.view.wheelview.NumView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.SpUtil;

import app.login.event.GiftManager;
import manager.SoundManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 礼物展示控件.
 */
public class BinPlayLayout extends FrameLayout   {
    /**
     * Kept for inflating the layout, reading strings and resolving drawables in the image getter.
     */
    private        Context              context;
    /**
     * Set true by showGift and cleared by dismiss or the exit animation; onGiftAnimEnd does
     * nothing while it is false, so a count that finishes after dismissal starts no countdown.
     */
    private        boolean              showing          = false; //是否在展示礼物
    private        RelativeLayout       giftInfoLayout;           //信息排列布局
    private        BtImage              fromUserHead;             //发送者头像
    private        TextView             fromUserGift;             //发送者名称
    private        TextView             toUserGift;               //接收者名称
    private        BtImage giftImage;                //礼物图标
    private        NumView              giftCountView;            //礼物轮播计数TextView
    private        TextView             smallWinText;             //小奖提示文本
    private        ViewGroup            bigWinLayout;             //大奖展示布局
    private        ImageView            winBackground;            //大奖背景(大小不一样)
    private        TextView             bigWinNumText;            //大奖金额Text
    private        ImageView            rotateImage;              //大奖旋转画面
    private        GiftListener         giftListener;             //GiftView相关的监听器
    /**
     * Null before the first showGift and again after the exit animation; a merge replaces it with
     * the former pending gift.
     */
    private        Bob                  currentGift           = null; //当前的礼物
    private        AnimatorSet          smallEnterAnim;           //入场动画
    private        AnimatorSet          exitAnim;                 //离场动画
    /**
     * Subscription of the 3-second exit timer; it is disposed before each restart, before a merge
     * and on dismiss, so at most one timer is live.
     */
    private        Disposable disposable;
    /**
     * Gifts that arrive while this banner is up; the first is kept as given and later ones are
     * merged into it until mergePendingGift promotes it to currentGift.
     */
    private        Bob                  pendingGift           = null; //待合并礼物
    /**
     * True only while the exit animation runs; onWinReceived then sends wins to the pending gift
     * instead of the leaving one.
     */
    private        boolean              animating             = false;//正在动画
    private        DismissListener      dismissListener;          //动画结束
    /**
     * Non-null while the big-win animation runs and cleared in its end listener, so onWinReceived
     * can tell whether to cancel it.
     */
    private        AnimatorSet          bigWinAnim            = null;
    private        AnimatorSet          smallWinAnim          = null;
    /**
     * Read once in the constructor from preferences, defaulting to true; later changes to the
     * setting are not seen by an existing view.
     */
    private        boolean              voiceEnabled;//声音是否开启
    private        boolean              vibrationEnabled;//震动是否开启
    /**
     * 礼物监听器/View状态
     */
    public interface GiftListener {
        /**
         * 当前用户中大奖时触发
         */
        void onWinFinished(BinPlayLayout giftView);

        /**
         * Called from a tap on the sender's head with the gift on screen.
         */
        void onGiftClick(Bob gift);
    }


    /**
     * Receives the gift that was on screen once the exit animation has reset this layout.
     */
    public interface DismissListener {
        /**
         * 消失触发
         *
         * @param layout 礼物展示控件
         * @param gift   礼物实体
         */
        void onDismiss(BinPlayLayout layout, Bob gift);
    }

    /**
     * 构造
     */
    public BinPlayLayout(Context context) {
        this(context, null);
    }

    /**
     * 构造
     */
    public BinPlayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BinPlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Views are inflated first so every view field is set before any public method can run.
        initViews();

        voiceEnabled = SpUtil.getBoolean("system_voice", true);
        vibrationEnabled = SpUtil.getBoolean("system_vibration", true);
    }

    /**
     * 判断倒计时是否在运行
     *
     * @return true or false
     */
    private boolean isCountdownActive() {
        // True while a countdown subscription exists and has not been disposed; callers read it as
        // the count having finished with the banner waiting to leave.
        return disposable != null && !disposable.isDisposed();
    }

    //region 点击事件相关
    private void onHeadClick(View v) {
        // Both are checked because the head can be tapped before showGift or after the exit
        // animation cleared the gift.
        if (giftListener != null && currentGift != null) {
            giftListener.onGiftClick(currentGift);
        }
    }
    //endregion

    //region Build View  一般方法

    /**
     * 当本次展示完成的时候触发
     */
    private void onGiftAnimEnd() {
        if (!showing) {
            return;
        }
        //处理待合并礼物或者开始倒计时
        if (pendingGift != null) {
            // A merge restarts the count towards a higher number, and its end calls this method
            // again, so the countdown starts only once no pending gift remains.
            mergePendingGift();
        } else {
            startCountdown();
        }
    }

    /**
     * 倒计时
     */
    private void onCountdownTick(Long target) throws Throwable {
        // Fires once, 3000 ms after the latest startCountdown, and leaves with a 200 ms exit; the
        // emitted value is ignored.
        playExitAnim(200);
    }

    /**
     * 播放大奖动画
     */
    private void playBigWinAnim() {
        // Made visible before the animation so getWinCount sees the layout as busy and starts no
        // second win until this one ends.
        bigWinLayout.setVisibility(View.VISIBLE);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(rotateImage, "rotation", 0f, 360f)
                .setDuration(2000);
        ObjectAnimator scaleToSmallX = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 2.5f, 0.2f)
                .setDuration(200);
        ObjectAnimator scaleToSmallY = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 2.5f, 0.2f)
                .setDuration(200);
        ObjectAnimator scaleToNormalX = ObjectAnimator.ofFloat(bigWinLayout, "scaleX", 0.2f, 1.2f, 1f)
                .setDuration(200);
        ObjectAnimator scaleToNormalY = ObjectAnimator.ofFloat(bigWinLayout, "scaleY", 0.2f, 1.2f, 1f)
                .setDuration(200);
        AnimatorSet smallAnim = new AnimatorSet();
        AnimatorSet normalAnim = new AnimatorSet();
        smallAnim.playTogether(scaleToSmallX, scaleToSmallY);
        smallAnim.setInterpolator(new AccelerateInterpolator());
        normalAnim.playTogether(scaleToNormalX, scaleToNormalY);
        normalAnim.setInterpolator(new AccelerateInterpolator());

        // Played in order: shrink from 2.5x to 0.2x in 200 ms, spring through 1.2x back to 1x in
        // 200 ms, then a full turn of the rotating image in 2000 ms, 2400 ms in all.
        AnimatorSet winAnim = new AnimatorSet();
        winAnim.playSequentially(smallAnim, normalAnim, rotateAnim);
        winAnim.addListener(new AnimatorListenerAdapter() {
            // Runs on cancel as well as on a normal finish, so a win cut short by onWinReceived
            // still hides the layout and advances the queue.
            @Override
            public void onAnimationEnd(Animator animation) {
                bigWinLayout.setVisibility(View.INVISIBLE);
                bigWinAnim = null;
                getWinCount();
            }
        });
        winAnim.start();
        // Stored after start so onWinReceived can cancel it; cleared again in the end listener.
        bigWinAnim = winAnim;
    }

    /**
     * 播放小奖动画
     */
    private void playSmallWinAnim() {
        smallWinText.setVisibility(View.VISIBLE);
        ObjectAnimator scaleUpXAnim = ObjectAnimator.ofFloat(smallWinText, "scaleX", 1.5f, 1.0f).setDuration(100L);
        ObjectAnimator scaleUpYAnim = ObjectAnimator.ofFloat(smallWinText, "scaleY", 1.5f, 1.0f).setDuration(100L);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 0.4f, 1.0f).setDuration(100L);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(smallWinText, "alpha", 1.0f, 0.4f).setDuration(100L);
        fadeAnim.setStartDelay(1000);
        AnimatorSet winAnim = new AnimatorSet();
        // Fade-in from 0.4 alpha with a shrink from 1.5x to 1x over 100 ms, a 1000 ms hold from
        // the start delay, then a 100 ms fade back to 0.4: about 1200 ms per small win.
        winAnim.play(alphaAnim).with(scaleUpXAnim).with(scaleUpYAnim).before(fadeAnim);
        winAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared and hidden before getWinCount, whose visibility check would otherwise
                // block the next queued win.
                smallWinAnim = null;
                smallWinText.setVisibility(View.INVISIBLE);
                getWinCount();
            }
        });
        winAnim.start();
        smallWinAnim = winAnim;
    }

    /**
     * 合并当前礼物和待合并礼物
     */
    private void mergePendingGift() {
        // The pending gift becomes the current one, and its end number is the old end plus its own
        // count: an old end of 10 and a pending count of 5 give 15, which the counter is given.
        Bob gift = pendingGift;
        if (gift != null) {
            // Stops the waiting exit timer so the banner stays up through the new count.
            CommonUtils.disposeAll(disposable);
            // When the current gift still has unplayed wins, the pending wins are appended after
            // them and the combined list moves to the pending gift, keeping their order; otherwise
            // the pending gift keeps its own list.
            if (currentGift.getLuckyWinList() != null && currentGift.getLuckyWinList().size() > 0) {
                currentGift.addWins(gift.getLuckyWinList());
                gift.setLuckyWinList(currentGift.getLuckyWinList());
            }
            gift.setEndNum(currentGift.getEndNum() + gift.getCount());
            currentGift = gift;
            pendingGift = null;
            // Registers onGiftAnimEnd again, so the end of this count merges the next pending gift
            // or starts the countdown.
            showGiftCount(gift);
        }
    }

    /**
     * Plays one win, and does nothing unless a user is logged in: a count below 500 shows as short
     * text, anything else as the big-win animation with the amount drawn in digit images.
     */
    private void showWin(int count) {
        if (!SubBean.get().isLogin()) {
            return;
        }
        // A running countdown is restarted, giving the banner a full 3000 ms from the start of
        // this win.
        if (isCountdownActive()) {
            startCountdown();
        }
        //按中奖积分显示不同动画
        if (count < 500) {
            smallWinText.setText(context.getString(R.string.gift_award, count));
            playSmallWinAnim();
        } else {
            // Remembers the end number at which the big win happened; addPendingGift copies it to
            // the next pending gift.
            currentGift.setLastWinNum(currentGift.getEndNum());
            // Gifts priced above 20000 get the larger background.
            if (currentGift.getPrice() > 20000) {
                winBackground.setImageResource(R.drawable.zwinbigcontainer);
            } else {
                winBackground.setImageResource(R.drawable.zwinbigcontainer_s);
            }
            String imageRes = "";
            // Each decimal digit becomes an image tag for the drawable named r_wincount plus that
            // digit: 1250 gives tags for r_wincount1, r_wincount2, r_wincount5 and r_wincount0 in
            // that order, followed by one fixed image.
            char[] chars = String.valueOf(count).toCharArray();
            for (char aChar : chars) {
                imageRes += winCountImage(Integer.parseInt(aChar + ""));
            }
            imageRes += "<img src = '2131231466'/>";
            // imageGetter turns each tag's src into a drawable by resource id, so the text shows
            // the amount as images.
            Spanned span = Html.fromHtml(imageRes, imageGetter, null);
            SpannableStringBuilder ssb = new SpannableStringBuilder(span);

            bigWinNumText.setText(ssb);
            playBigWinAnim();

            //只有Win当前用户才会进行震动,并播放声音
            if (currentGift.getFromUserIdx() ==  SubBean.get().getIdx()) {
                // Reached only when the gift's sender is the logged-in user; vibration also needs
                // the vibration setting, and the coin sound the voice setting.
                if (vibrationEnabled) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        // Pattern in ms: wait 100, vibrate 10, wait 100, vibrate 1000; the repeat
                        // index -1 plays it once.
                        vibrator.vibrate(new long[]{100, 10, 100, 1000}, -1);
                    }
                }
                if (voiceEnabled) {
                    SoundManager.playRaw(getContext(), R.raw.coin, () -> BinPlayLayout.onCoinSoundEnd());
                }
                // Called when the big-win animation starts, not when it ends.
                giftListener.onWinFinished(this);
            }
        }
    }

    /**
     * Reads src as a resource id and returns the drawable with bounds set to its intrinsic size,
     * which the image span needs before it can be drawn.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            int id = Integer.parseInt(source);
            // getIdentifier returns 0 for a name it cannot find, so such a digit yields null
            // rather than a lookup with an invalid id.
            if (id == 0) {
                return null;
            }
            try {
                Drawable d = context.getResources().getDrawable(id);
                if (d == null) {
                    return null;
                }
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

                return d;
            } catch (OutOfMemoryError e) {
                // An out-of-memory error while loading requests a garbage collection and yields
                // null.
                System.gc();
            }

            return null;
        }
    };

    private static void onCoinSoundEnd() {
    }

    /**
     * 显示礼物进度
     */
    private void showGiftCount(Bob gift) {
        if (!SubBean.get().isLogin()) {
            return;
        }
        // The listener is set before the number so the end of this count reaches onGiftAnimEnd;
        // nothing happens unless a user is logged in.
        giftCountView.setOnAnimatorListener(() -> onGiftAnimEnd());
        giftCountView.setNum(gift.getEndNum());
    }

    /**
     * 启动倒计时.
     */
    private void startCountdown() {
        // Disposes any earlier timer so a restart gives a full 3000 ms and at most one timer runs.
        CommonUtils.disposeAll(disposable);
        disposable = Observable.timer(3000L, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this))
                .subscribe((target) -> {
                    BinPlayLayout.this.onCountdownTick(target);
                });
    }
    //endregion

    //region 动画相关

    /**
     * 没有中奖动画播放时,取出下一条中奖信息并展示
     */
    private void getWinCount() {
        // Visible win views mark a win in progress, so this returns until that animation's end
        // listener calls it again.
        if (smallWinText.getVisibility() == View.VISIBLE || bigWinLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (currentGift == null) {
            return;
        }
        List<BobWin> winList = currentGift.getLuckyWinList();
        // Wins play first in, first out: the head is removed before it is shown.
        if (winList.size() > 0) {
            BobWin win = winList.remove(0);
            showWin(win.getWinCount());
        }
    }

    /**
     * 取消动画列表中所有动画
     */
    private void cancelAnimators(Animator... animators) {
        // Accepts a null array and skips null or stopped animators, so unset fields can be passed.
        if (animators == null) {
            return;
        }
        for (Animator animator : animators) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * The tag holds 0 when the package has no drawable by that name.
     */
    private String winCountImage(int count) {
        return "<img src = '" + getResources().getIdentifier("r_wincount" + count, "drawable", "com.lorrivex.golive") + "'/>";
    }

    //endregion

    //region Build Anim View  一般方法

    /**
     * 播放退场动画
     */
    private void playExitAnim(int delay) {
        // Built on first use and reused; each call sets only the duration, 200 ms from the
        // countdown and 0 from dismiss.
        if (exitAnim == null) {
            // Moves from the current translation to 50 dp while fading to transparent.
            ObjectAnimator exitXAnim = ObjectAnimator.ofFloat(BinPlayLayout.this, "X", getTranslationX(), DensityUtil.dp2px(50));
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(BinPlayLayout.this, "alpha", 1f, 0);
            AnimatorSet exitAnim = new AnimatorSet();
            exitAnim.playTogether(alphaAnim, exitXAnim);
            exitAnim.setInterpolator(new AccelerateInterpolator());
            exitAnim.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    animating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha and translation are restored so the next showGift starts from a
                    // visible, unshifted view.
                    setAlpha(1);
                    setTranslationX(0);

                    giftCountView.setVisibility(GONE);
                    smallWinText.setVisibility(View.INVISIBLE);

                    bigWinLayout.setVisibility(View.INVISIBLE);
                    showing = false;
                    // Captured before the fields are cleared so the listener gets the gift that
                    // left; every flag is reset before the call, so the listener may show a new
                    // gift at once.
                    final Bob gift = currentGift;
                    animating = false;
                    currentGift = null;
                    // Pending gifts not yet merged are dropped with the banner.
                    pendingGift = null;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(BinPlayLayout.this, gift);
                    }
                }
            });
            BinPlayLayout.this.exitAnim = exitAnim;
        }
        exitAnim.setDuration(delay);
        BinPlayLayout.this.exitAnim.start();
    }

    //endregion

    //region 初始化相关

    /**
     * 初始化View
     */
    private void initViews() {
        // Inflated with this layout as root, so the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_gift_effects_new, this);

        giftInfoLayout = (RelativeLayout) view.findViewById(R.id.rlGiftInfo);
        fromUserHead = (BtImage) view.findViewById(R.id.fromUserHead);
        fromUserHead.setOnClickListener((v) -> BinPlayLayout.this.onHeadClick(v));
        fromUserGift = (TextView) view.findViewById(R.id.fromUser_gift);
        fromUserGift.setSelected(true);
        toUserGift = (TextView) view.findViewById(R.id.toUser_gift);
        toUserGift.setSelected(true);
        giftImage = (BtImage) view.findViewById(R.id.iv_Gift);

        giftCountView = (NumView) view.findViewById(R.id.giftCountView);

        smallWinText = (TextView) view.findViewById(R.id.tvSmallWin);
        bigWinLayout = (ViewGroup) view.findViewById(R.id.clBigWin);
        winBackground = (ImageView) view.findViewById(R.id.iv_winbg);
        bigWinNumText = (TextView) view.findViewById(R.id.tvBigWinNum);
        rotateImage = (ImageView) view.findViewById(R.id.iv_rotate);
    }

    //endregion

    //region Public Area

    /**
     * 是否是当前显示的礼物.
     *
     * @param gift 礼物实体
     * @return true or false
     */
    public boolean isCurrentGift(Bob gift) {
        // Relies on Bob.equals, so the result depends on how that class defines equality.
        return currentGift != null && currentGift.equals(gift);
    }

    /**
     * 是否显示出来
     *
     * @return true or false
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * 添加待合并礼物,并在礼物显示过程中进行合并
     *
     * @param gift 礼物实体
     */
    public void addPendingGift(Bob gift) {
        // The first pending gift is kept as given; later ones are folded into it with mergeGift.
        if (pendingGift == null) {
            pendingGift = gift;
        } else {
            pendingGift.mergeGift(gift);
        }
        // Carries over the end number of the last big win.
        if (currentGift != null) {
            pendingGift.setLastWinNum(currentGift.getLastWinNum());
        }
        // An active countdown means the count has finished and the banner is waiting, so the merge
        // happens at once; otherwise it waits for onGiftAnimEnd.
        if (isCountdownActive()) {
            mergePendingGift();
        }
    }

    /**
     * Does nothing when no user is logged in; otherwise fills the banner for the gift, slides it
     * in and starts any wins already queued on the gift.
     */
    public void showGift(Bob gift) {
        if (!SubBean.get().isLogin()) {
            return;
        }
        currentGift = gift;
        showing = true;
        //引用礼物Id
        GiftManager giftManager = GiftManager.getInstance(BinPlayLayout.this.context);
        List<Bob> giftList = giftManager.getGiftList();
        Bob bobGift;
        // Takes the hot icon of the first gift in the GiftManager list with the same id; with no
        // match the gift's own value stays.
        for (Bob o : giftList) {
            bobGift = o;
            if (bobGift.getGiftId() == gift.getGiftId()) {
                gift.setHotIcon(bobGift.getHotIcon());
                break;
            }
        }

        // Without a hot icon, the image is loaded from the local file path that GiftManager gives
        // for the gift id.
        if(TextUtils.isEmpty(gift.getHotIcon())){
            Uri uri = Uri.parse("file://" + giftManager.getGiftFilePath(gift.getGiftId()));
            giftImage.setImageURI(uri);
        }else {
            giftImage.setImage(gift.getHotIcon());
        }



        //设置礼物对象参数
        fromUserHead.setImage(gift.getHeadUrl());
        fromUserGift.setText(gift.getFromName());
        // When the logged-in user is the receiver, the banner uses the own background and the
        // receiver text is the you string.
        if (gift.getToUserIdx() ==  SubBean.get().getIdx()) {
            giftInfoLayout.setBackgroundResource(R.drawable.gift_channel_mine_bg);
            toUserGift.setText(R.string.you);
        } else {
            giftInfoLayout.setBackgroundResource(R.drawable.gift_channel_bg);
            toUserGift.setText(gift.getToName());
        }

        //播放出现动画
        if (smallEnterAnim == null) {
            // Built once: the whole banner slides from -200 dp to 0 while the gift image moves
            // from 0 to 120 dp, both in 100 ms.
            ObjectAnimator enterAnimation = ObjectAnimator.ofFloat(BinPlayLayout.this, "X", -DensityUtil.dp2px(200), 0);
            enterAnimation.setDuration(100);
            ObjectAnimator enterGiftAnim = ObjectAnimator.ofFloat(giftImage, "X", 0, DensityUtil.dp2px(120));
            enterGiftAnim.setDuration(100); //礼物要一起动
            AnimatorSet enterAnim = new AnimatorSet();
            enterAnim.playTogether(enterAnimation, enterGiftAnim);
            enterAnim.setInterpolator(new AccelerateInterpolator());
            enterAnim.addListener(new AnimatorListenerAdapter() {
                // The count starts only if the gift was not dismissed during the slide-in.
                @Override
                public void onAnimationEnd(Animator animation) {
                    //开始进行礼物的展示动画
                    if (currentGift != null && showing) {
                        showGiftCount(currentGift);
                    }
                }
            });
            smallEnterAnim = enterAnim;
        }

        smallEnterAnim.start();
        // Called right away, so wins queued on the gift begin together with the slide-in.
        getWinCount();
    }

    public void onWinReceived(BobWin win) {
        List<BobWin> winList = new ArrayList<>();
        winList.add(win);
        //正在退场动画中,合并到待合并礼物的中奖信息
        if (animating) {
            // While the exit animation runs, the win goes to the pending gift; with no pending
            // gift it is dropped.
            if (pendingGift != null) {
                pendingGift.addWins(winList);
            }
            return;
        }
        //合并当前礼物的中奖信息
        currentGift.addWins(winList);
        // When no win animation runs, or the new win is below 500, getWinCount plays the queue
        // head if the views are free. A big win arriving during a win animation cancels it; the
        // end listener then hides the views and calls getWinCount, so playback moves to the queue
        // head, which is not always the new win.
        if ((bigWinAnim == null && smallWinAnim == null) || win.getWinCount() < 500) {
            getWinCount();
        } else {
            if (bigWinAnim != null) {
                bigWinAnim.cancel();
            }
            if (smallWinAnim != null) {
                smallWinAnim.cancel();
            }
        }
    }

    public Bob getCurrentGift() {
        return currentGift;
    }

    //region 赋值参数区域

    /**
     * 设置礼物展示完成整个流程完成之后的事件
     *
     * @param listener 监听器
     */
    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 设置礼物监听器
     *
     * @param listener 礼物监听器
     */
    public void setOnGiftListener(GiftListener listener) {
        giftListener = listener;
    }
    //endregion

    public void dismiss() {
        // Ends the display at once: stops the timer and the counter, then plays the exit animation
        // with a duration of 0; showing is cleared first so a count ending now starts no
        // countdown.
        if (!showing) {
            return;
        }
        showing = false;
        CommonUtils.disposeAll(disposable);
        cancelAnimators(countAnim);
        giftCountView.stopAnimation();

        playExitAnim(0);
    }

    public boolean isSpecialGift() {
        return currentGift.getGiftId() == 120;
    }

    /**
     * True only during the exit animation.
     */
    public boolean isAnimating() {
        return animating;
    }

    //endregion
    AnimatorSet countAnim;
}
