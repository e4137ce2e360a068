/*
 * Answers whether a user sits in a seat, and which seat, using the seat list read from MountCache
 * when the lazily created singleton is built. Both lookups scan that list in order and treat a
 * null or empty list as no match.
 */
package app.login.event

import com.lorrivex.golive.bean.SeatBus

class SeatManager private constructor() {

    /**
     * Read only once, when the singleton is first created.
     */
    private var seats: List<SeatBus>? = MountCache.getInstance().getMounts()

    /**
     * 根据obj获取在坐位对象
     */
    fun findSeatByUserIdx(obj: Long): SeatBus? {
        seats?.takeIf { it.isNotEmpty() }?.let {
            for (seat: SeatBus in it) {
                if (seat.getUseridx() == obj) {
                    return seat
                }
            }
        }
        return null
    }

    /**
     * 用户是否在坐位
     */
    fun hasUserIdx(userIdx: Long): Boolean {
        seats?.takeIf { it.isNotEmpty() }?.let {
            for (seat in it) {
                if (seat.getUseridx() == userIdx) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private val instanceLazy = lazy { SeatManager() }
        @JvmStatic
        val instance: SeatManager by SeatManager.instanceLazy
    }

}
