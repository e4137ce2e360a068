/*
 * Bottom dialog that shows a prop picker whose content is chosen by an integer type passed through
 * the arguments Bundle. Selections go to a listener the caller supplies. Callers build it with
 * newInstance and must call setCallBack before the view is created.
 */
package com.lorrivex.golive.module.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import listener.SelectedListener
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.DialogPropStickerBinding
import app.util.DensityUtil

class PropStickerDFBtt : BaseDFBtt() {

    fun setCallBack(callBack: SelectedListener) {
        this.callBack = callBack
    }

    /**
     * Read in onViewCreated; if setCallBack has not been called by then, accessing this lateinit
     * property throws.
     */
    private lateinit var callBack: SelectedListener

    private lateinit var  mBinding: DialogPropStickerBinding

    companion object{
        @JvmStatic
        fun newInstance(type: Int):PropStickerDFBtt{
            val adt = PropStickerDFBtt()
            val args = Bundle()
            args.putInt("type", type)
            adt.arguments = args
            return adt
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mBinding= DataBindingUtil.inflate(inflater,R.layout.dialog_prop_sticker,container,false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing is applied in onStart so it acts on the dialog window: pinned to the bottom, full
        // width, 100dp high.
        applyWindowStyle(Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100F))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var bundle : Bundle? = arguments
        // With no arguments the picker loads nothing and the listener is never attached.
        bundle?.let {
            var type = it.getInt("type");
            mBinding.propControlView.loadProps(type,this)
            mBinding.propControlView.setOnSelectedListener(callBack)
        }
    }
}
