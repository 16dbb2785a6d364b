/*
 * Reports whether the runtime heap limit reaches 64 MiB and whether the internal data partition
 * has at least 10 MiB free. Free space is measured through StatFs as free blocks times block size.
 */
package com.tallanor.shoppingmall.app.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

public class DeviceUtil {

    /** True when the VM may use at least 64 MiB, enough to keep every opened screen. */
    public static boolean isHighMemoryDevice() {
        return Runtime.getRuntime().maxMemory() >= 64L * 1024 * 1024;
    }

    public static boolean hasFreeSpace(){
        long availableBytes = getAvailableStorageBytes();
        Log.i("MemoryManager",availableBytes+"");

        // The limit is 10,485,760 bytes, and exactly 10 MiB counts as enough.
        if (availableBytes >= 1024*1024*10)
            return true;
        else
            return false;
    }

    public static long getAvailableStorageBytes() {
        // Counts the blocks available to the app on the data partition, not on external storage.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }
}
