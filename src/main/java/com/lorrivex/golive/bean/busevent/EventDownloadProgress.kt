package com.lorrivex.golive.bean.busevent

import download.DownloadProgress

/**
 * Event wrapper carrying one DownloadProgress; the value can be replaced.
 */
class EventDownloadProgress(var progress: DownloadProgress) {
}
