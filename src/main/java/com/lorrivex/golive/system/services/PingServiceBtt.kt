/*
 * Pings an address passed as the "ip" extra: each start launches a coroutine on the main scope,
 * runs the system ping on the IO dispatcher, reads all its output, marks it success or fail by
 * exit status, then stops the service.
 */
package com.lorrivex.golive.system.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PingServiceBtt: Service(), CoroutineScope by MainScope() {
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without an ip extra nothing is launched, so the service is not stopped here.
        intent?.getStringExtra("ip")?.let {
            startPing(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun startPing(ip: String) {
        launch {
            withContext(Dispatchers.IO) {
                try {
                    // 使用ping命令ping指定的IP
                    val process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "3", "-w", "5", ip))
                    val output = StringBuilder()
                    // Reading stdout to its end before waitFor keeps ping from blocking on a full
                    // output pipe.
                    BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                        while (true) {
                            val line = reader.readLine() ?: break
                            output.append(line).append("\n")
                        }
                    }
                    // ping exits with 0 when replies arrived; any other status counts as fail.
                    if (process.waitFor() == 0) {
                        output.append("success\n")
                    } else {
                        output.append("fail\n")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs back on the main scope after the IO block, even if the ping threw, since the
            // exception is caught inside.
            stopSelf()
        }
    }
}
