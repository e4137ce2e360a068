/*
 * Shows the face-beauty panel as a dialog at the bottom of the window. It connects a new
 * BeautyControl to the inflated beauty view and passes the caller's skin callback to the
 * controller reached through the view's data factory. setSkinBeautyCallback must be called before
 * the view is created, because onViewCreated reads the field only once. When the view is torn
 * down, the controller's params are saved as JSON under the key face_beauty_param.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.beauty.BeautyControl
import beauty.SkinBeautyCallback
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.DialogFaceBeautyBinding
import app.util.GsonUtils
import app.toast.ToastUtil
import app.util.SpUtil

class FaceBeautyDFBtt : BaseDFBtt() {

    private lateinit var binding: DialogFaceBeautyBinding
    private var skinBeautyCallback: SkinBeautyCallback? = null
    fun setSkinBeautyCallback(skinBeautyCallBack: SkinBeautyCallback) {
        skinBeautyCallback = skinBeautyCallBack
    }

    private var beautyListener: BeautyControl.BeautyListener = object : BeautyControl.BeautyListener {
        override fun onToggle(isShow: Boolean) {
            // Nothing to do here
        }

        // The mode value is used as a string resource id, so it must name a string resource or
        // getString throws.
        override fun onMode(mode: Int) {
            ToastUtil.show(getString(mode))
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_face_beauty, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val json = GsonUtils.toJson(binding.faceBeautyView.mDataFactory.controller.params)
            .toString()
        SpUtil.put("face_beauty_param", json)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = BeautyControl(beautyListener)
        binding.faceBeautyView.setController(controller)
        binding.faceBeautyView.mDataFactory.controller
            .setCallback(skinBeautyCallback)
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT in ViewGroup.LayoutParams.
        applyWindowStyle(Gravity.BOTTOM, -1, -2)
    }
}
