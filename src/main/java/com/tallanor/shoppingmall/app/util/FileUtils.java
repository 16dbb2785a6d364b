/*
 * Manages files under two fixed external-storage folders and offers general helpers to create,
 * copy, test and delete files and directories. tempDir is set once in the static block and shared
 * by clearTempDir, which removes it recursively, and saveBitmap, which recreates it with ensureDir
 * before writing. The copy helpers report failures through LogUtils and return false rather than
 * throwing.
 */
package com.tallanor.shoppingmall.app.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static String tempDir;

    public static String cameraTempDir;

    static {
        // Both paths end in '/', so a name can be appended directly or the path passed as a parent
        // to new File.
        tempDir = Environment.getExternalStorageDirectory() + "/buyforyou/temp/";
        cameraTempDir = Environment.getExternalStorageDirectory() + "/buyforyou/cameraTemp/";
    }

    public static void clearTempDir() {
        clearDir(new File(tempDir));
    }

    /**
     * 递归删除目录中的文件及子目录，最后删除该目录
     *
     * @param dir 目录
     */
    private static void clearDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        File files[] = dir.listFiles();
        for (File file : files) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                clearDir(file);
        }
        // This runs after the loop has emptied the directory, because File.delete fails on a
        // non-empty directory; subdirectories are emptied depth first the same way.
        dir.delete();
    }

    public static void saveBitmap(Bitmap bitmap, String fileName) {
        Log.e("shoppingmall", "保存图片");
        // The folder may have been removed by clearTempDir, so it is recreated first; if that
        // fails, nothing is saved.
        if (ensureDir(tempDir)) {
            try {

                File f = new File(tempDir, fileName + ".png");
                // An earlier image with the same name is replaced.
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream out = new FileOutputStream(f);
                // The image is written at quality 100; I/O errors are printed and the method
                // returns normally.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                Log.e("shoppingmall", "已经保存");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when every byte was written and flushed. A missing source or a directory
     * returns false without touching dest, and an existing dest is truncated.
     */
    public static boolean copyFile(File src, File dest) {
        boolean result = false;
        if (src.exists() && src.isFile()) {
            InputStream is = null;
            OutputStream op = null;
            try {
                is = new FileInputStream(src);
                op = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int n = 0;

                // read returns -1 at end of file, which ends the loop; up to 1 KiB is copied per
                // pass.
                while ((n = is.read(buffer)) > 0) {
                    op.write(buffer, 0, n);
                }
                op.flush();
                result = true;
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            } finally {
                // Each stream is closed in its own try, so a failing close on the output still
                // lets the input close.
                if (op != null) {
                    try {
                        op.close();
                    } catch (IOException e) {
                        LogUtils.logThrowable(e);
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        LogUtils.logThrowable(e);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A null or empty path returns false without creating a File.
     */
    public static boolean pathExists(String filePath) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                result = file.exists();
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return result;
    }

    public static boolean copyFileByPath(String sourceFilePath,String destFilePath) {
        return copyFile(new File(sourceFilePath), new File(destFilePath));
    }

    /**
     * 创建目录，不存在则创建
     *
     * @param dirName 目录名
     */
    public static boolean ensureDir(String dirName) {
        File dir = new File(dirName);
        // An existing directory counts as success; if the path exists as a plain file, mkdirs
        // fails and false is returned.
        return (dir.exists() && dir.isDirectory()) ? true : dir.mkdirs();
    }

    /**
     * 创建目录，只有当SD卡可写时（挂载，未只读时）才能成功
     *
     * @return 是否操作成功
     */
    public static boolean ensureDirIfSdMounted(String dirName) {
        boolean dirCreated = false;
        // Without mounted, writable external storage no directory is attempted and false is
        // returned.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED))
            dirCreated = ensureDir(dirName);
        else
            Log.i("TAG", "SD card is not avaiable/writeable right now.");

        return dirCreated;
    }

    /**
     * 删除文件
     *
     * @param filePath 文件全路径
     * @return 是否操作成功
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * 删除目录
     *
     * @param dirPath 目录路径
     * @return 是否操作成功
     */
    public static boolean deleteDir(String dirPath) {
        boolean success = false;
        File dir = new File(dirPath);
        // A path that does not exist counts as deleted; a path that is a plain file is left alone
        // and returns false.
        if (!dir.exists()) {
            success = true;
        } else if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // Only direct children are deleted, so a non-empty subdirectory stays and the final
            // dir.delete then returns false.
            if (files != null)
                for (File f : files)
                    f.delete();
            success = dir.delete();
        }
        return success;
    }

    /**
     * 判断文件是否存在
     *
     * @return 文件存在与否
     */
    public static boolean fileExists(String fileName) {
        boolean status;
        try {
            File file = new File(fileName);
            status = file.exists() ? true : false;
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /**
     * 判断文件名是否为图片（jpeg、jpg、png）
     */
    public static boolean isImageFile(String fileName) {
        boolean bl = false;
        if (fileName == null || fileName.trim().length() < 1)
            return bl;
        // Takes the text after the last '.'. With no dot, lastIndexOf gives -1, so the whole name
        // is compared. "photo.JPG" yields "jpg" and matches after lowercasing.
        String fileExtName = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        String[][] fileTypes = {{"jpeg", "5"}, {"jpg", "6"}, {"png", "7"}};
        for (int i = 0; i < fileTypes.length; i++) {
            // Only column 0 of each row is compared.
            if (fileTypes[i][0].equals(fileExtName.toLowerCase())) {
                bl = true;
                break;
            }
        }
        return bl;
    }
}
