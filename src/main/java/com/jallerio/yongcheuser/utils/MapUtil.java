/*
 * Copies a named file from the assets folder customConfigdir into the app's private files
 * directory and returns the absolute path of the copy. initMap in MapController uses that path as
 * its local custom style file.
 */
package com.jallerio.yongcheuser.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MapUtil
{
    /**
     * 获取个性化地图样式文件路径。
     * - 将assets中customConfigdir目录下的样式文件拷贝到应用的files目录
     */
    public static String getCustomStyleFilePath(Context context, String customStyleFileName)
    {
        String result = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try
        {
            inputStream = context.getAssets()
                    .open("customConfigdir/" + customStyleFileName);
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            result = context.getFilesDir().getAbsolutePath();
            // Any existing copy is deleted and recreated, so every call overwrites it with the
            // asset's current bytes.
            File file = new File(result + "/" + customStyleFileName);
            if (file.exists())
            {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(file);
            outputStream.write(b);
        }
        catch (IOException e)
        {
            // 拷贝失败时仍返回拼接出的路径
        }
        finally
        {
            // If closing either stream throws, the method returns null from here instead of the
            // path.
            try
            {
                if (null != inputStream)
                {
                    inputStream.close();
                }
                if (null != outputStream)
                {
                    outputStream.close();
                }
            }
            catch (IOException e)
            {
                return null;
            }
        }
        // Example: files dir /data/app/files and name x.sty give /data/app/files/x.sty.
        return result + "/" + customStyleFileName;
    }
}
