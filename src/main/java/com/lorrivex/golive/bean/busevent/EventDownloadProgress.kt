package com.lorrivex.golive.bean.busevent

import rxhttp.wrapper.entity.Progress

/**
 * Event wrapper carrying one Progress; the value can be replaced.
 */
class EventDownloadProgress(var progress: Progress) {
}
