/*
 * Rewrites a chat record in place: when App reports the other party as customer service, that
 * party's id becomes 10000 and its nickname becomes the localized customer string.
 */
package app.util;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.root.app.App;

public class ChatNicknameHelper {

    public static void fillNickname(ChatDetailInfo chatDetailInfo, long myIdx) {
        // When the record was sent by myIdx the other party is the recipient; otherwise it is the
        // sender.
        if (chatDetailInfo.getFromIdx() == (myIdx)) {
            if (App.getInstance().isCustomerService(chatDetailInfo.getToIdx())) {
                chatDetailInfo.setToIdx(10000);
                chatDetailInfo.getToUserInfo().setNickname(App.getInstance().getString(R.string.customer));
            }
        } else {
            if (App.getInstance().isCustomerService(chatDetailInfo.getFromIdx())) {
                chatDetailInfo.setFromIdx(10000);
                chatDetailInfo.getFromUserInfo().setNickname(App.getInstance().getString(R.string.customer));
            }
        }
    }



}
