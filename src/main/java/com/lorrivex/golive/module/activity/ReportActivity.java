/*
 * Shows the report_reasons array as a list and remembers the tapped position. On submit it builds
 * one line of text from the reason, the current anchor's room and user index when App has one, and
 * the trimmed note. That text goes out through RoomSocketModel.sendMessage, and the screen closes
 * straight away without waiting for any answer.
 */
package com.lorrivex.golive.module.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.ActivityReportBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.adapter.ReportReasonAdapter;
import com.lorrivex.golive.root.app.App;

import java.util.Arrays;
import java.util.List;

import app.toast.ToastUtil;

/**
 * Reports the room on screen (or, outside a room, the user's complaint) to customer service: a
 * reason from the list and an optional note go as a private message to the customer-service
 * account, which handles reports.
 */
public class ReportActivity extends AppRootActivity {

    private ActivityReportBinding binding;
    private ReportReasonAdapter adapter;
    /**
     * -1 means no reason has been tapped yet, and submit refuses to send until a position is set.
     */
    private int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.activity_report);
        setTitle(R.string.report);
        List<String> reasons = Arrays.asList(getResources().getStringArray(R.array.report_reasons));
        adapter = new ReportReasonAdapter(reasons);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            // The adapter gets the same position so it can mark the chosen row. The full refresh
            // redraws the old and the new selection.
            adapter.setSelectedId(position);
            adapter.notifyDataSetChanged();
        });
        binding.tvSubmit.setOnClickListener(v -> submit(reasons));
    }

    private void submit(List<String> reasons) {
        if (selected < 0) {
            ToastUtil.show(R.string.report_select_reason);
            return;
        }
        // With reason "Spam", room 12, anchor 34 and note "loud", the text reads "Spam - room 12,
        // anchor 34: loud". Without an anchor or a note, those parts are simply left out.
        StringBuilder content = new StringBuilder(reasons.get(selected));
        RoomPublisher anchor = App.getInstance().getCurrentAnchor();
        if (anchor != null) {
            content.append(" - room ").append(anchor.getRoomId()).append(", anchor ").append(anchor.getUserIdx());
        }
        String note = binding.etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(note)) {
            content.append(": ").append(note);
        }
        // The last argument is a small JSON object carrying the sender's grade level, such as
        // {"gradelevel":5}.
        RoomSocketModel.getInstance().sendMessage(App.CUSTOMER_SERVICE_IDX, 1, getString(R.string.system_name),
                "", content.toString(), "{\"gradelevel\":" + SubBean.get().getGradeLevel() + "}");
        ToastUtil.show(R.string.report_sent);
        finish();
    }
}
