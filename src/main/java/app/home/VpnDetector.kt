/*
 * Decides whether a VPN is in use by scanning network interfaces, unless a stored switch or the
 * flag on SubBean turns the check off.
 */
package app.home

import android.util.Log
import app.util.SpUtil
import com.lorrivex.golive.bean.SubBean
import java.net.NetworkInterface
import java.util.Collections

class VpnDetector {

    companion object {
        fun isVpnInUse(): Boolean {
            // 检测网络识别是否关闭
            if ("0" == SpUtil.getString("vpn_switch", "1")) {
                return false
            }
            val bean = SubBean.get()
            if (bean.isVpnAvaliable) {
                return false
            }
            return isVpnUsed2()
        }

        /**
         * True when any interface that is up and has at least one address is named tun0 or ppp0.
         */
        fun isVpnUsed2(): Boolean {
            try {
                var netInterface: NetworkInterface
                val e = NetworkInterface.getNetworkInterfaces()
                val interfaces = Collections.list(e)
                for (networkInterface in interfaces) {
                    netInterface = networkInterface
                    if (netInterface.isUp) {
                        if (netInterface.interfaceAddresses.size == 0) {
                            continue
                        }
                        Log.e("yy_team", "isVpnUsed() NetworkInterface Name: ${netInterface.name}")
                        if ("tun0" == netInterface.name || "ppp0" == netInterface.name) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return false
        }
    }
}
