/*
 * Moves file contents between disk and text using Android's Base64 with DEFAULT flags. One method
 * reads a whole file into a Base64 string, one decodes such a string into bytes written to a path,
 * and one writes the string's own characters, not decoded, to a path.
 */
package com.galvavia.school.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class File2Code {

    /**
     * 将文件转成base64 字符串
     * @param path 文件路径
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        // The buffer is sized from the file's length, cast to int, and filled by a single read
        // call.
        byte[] buffer = new byte[(int)file.length()];
        try {
            inputFile.read(buffer);
        } finally {
            inputFile.close();
        }
        return Base64.encodeToString(buffer,Base64.DEFAULT);
    }

    /**
     * 将base64字符解码保存文件
     */
    public static void decoderBase64File(String base64Code,String targetPath)
            throws Exception {
        byte[] buffer = Base64.decode(base64Code,Base64.DEFAULT);
        // Opening by path replaces any existing file. Closing in finally releases the stream even
        // when the write throws.
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }

    /**
     * 将base64字符保存文本文件
     */
    public static void toFile(String base64Code,String targetPath)
            throws Exception {
        // No decoding happens here: the Base64 text itself is stored, encoded with the platform
        // default charset.
        byte[] buffer = base64Code.getBytes();
        FileOutputStream out = new FileOutputStream(targetPath);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }

    }

}
