/*
 * Shows a non-cancelable, centered update prompt built from the force_update, update_info and
 * update_url arguments. When force_update is not 1, a skip option is shown and the update button
 * shows a download tip. When it is 1, the update button instead calls showUpdateTip. Both buttons
 * start or skip the download through UpdateManager and then dismiss.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.UpdateDfBinding
import app.login.event.UpdateManager
import app.util.DensityUtil
import app.toast.ToastUtil

class UpdateDFBtt : BaseDFBtt(), View.OnClickListener {
    private var updateInfo: String? = null
    private var updateUrl: String? = null
    private var forceUpdate = 0

    private lateinit var binding: UpdateDfBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the two buttons close
        // it.
        isCancelable = false
        val bundle = requireArguments()
        // A missing key reads as 0, which treats the update as optional.
        forceUpdate = bundle.getInt("force_update")
        updateInfo = bundle.getString("update_info")
        updateUrl = bundle.getString("update_url")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.update_df, container, false)
        binding.setClickListener(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.CENTER, DensityUtil.dp2px(270f), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The skip option appears for any value other than 1.
        if (forceUpdate != 1) {
            binding.noUpdateView.visibility = View.VISIBLE
        }
        binding.infoView.text = updateInfo
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_update -> {
                // The download starts before the dialog dismisses, and the file is saved under the
                // fixed name starlive.apk.
                UpdateManager.getInstance()
                    .startDownload(activity, updateUrl, getString(R.string.app_name), "starlive.apk")

                if (forceUpdate != 1) {
                    ToastUtil.show(R.string.download_tip)
                } else {
                    UpdateManager.getInstance().showUpdateTip(activity)
                }
                dismiss()
            }
            R.id.tv_no_update -> {
                // Records the skip in UpdateManager before closing.
                UpdateManager.getInstance().ignoreUpdate()
                dismiss()
            }
        }
    }
}
