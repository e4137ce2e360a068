package app.home;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.DanLimit;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import java.nio.charset.StandardCharsets;

import app.toast.ToastUtil;

/**
 * The room's chat input (the inflated chat input stub of RoomWorkExtentFt): sends the typed line
 * to the room as a public chat, and keeps to the chat limit the room server sets (20079, a
 * minimum grade level).
 */
public class DanLimitController {

    private final RoomVMBtt room;
    private EditText inputEdit;
    private DanLimit danLimit;

    public DanLimitController(FragmentActivity activity, RoomVMBtt room) {
        this.room = room;
    }

    public void attach(ViewGroup container) {
        inputEdit = container.findViewById(R.id.et_chat_input);
        container.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    /** The room's chat limit; its text is shown as the input's hint while it holds. */
    public void applyDanLimit(DanLimit limit) {
        danLimit = limit;
        if (inputEdit != null) {
            inputEdit.setHint(limit.isLimit() ? limit.getContent() : null);
        }
    }

    private void send() {
        String text = inputEdit.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (danLimit != null && danLimit.isLimit() && SubBean.get().getGradeLevel() < danLimit.getGradelevel()) {
            ToastUtil.show(danLimit.getContent());
            return;
        }
        // A public line to the room, for the anchor being watched.
        RoomSocketModel.getInstance().chat(0, BtRoomMsg.CHAT_PUBLIC, text.getBytes(StandardCharsets.UTF_8),
                room.getWatchAnchorId(), 0);
        inputEdit.setText("");
    }
}
