/*
 * Moves file contents to and from text: one method reads a whole file into memory and
 * Base64-encodes it, another decodes Base64 text and writes the bytes to a path, and the third
 * writes a string's raw bytes to a path. Each method opens its own stream and closes it in a
 * finally block, so no state is shared between calls.
 */
package com.bravalio.school.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class File2Code {
    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     */
    public static String encodeBase64File(String path) throws Exception {

        File   file      = new File(path);

        FileInputStream inputFile = new FileInputStream(file);
        byte[]          buffer    = new byte[(int) file.length()];

        try {
            inputFile.read(buffer);
        } finally {
            inputFile.close();
        }

        return Base64.encodeToString(buffer,Base64.DEFAULT);

    }
    public static void decoderBase64File(String base64Code,String targetPath)

            throws Exception {

        byte[]           buffer = Base64.decode(base64Code,Base64.DEFAULT);

        FileOutputStream out    = new FileOutputStream(targetPath);

        try {
            out.write(buffer);
        } finally {
            out.close();
        }

    }
    public static void toFile(String code, String path)
            throws Exception {


        // Writes the string's bytes in the platform default charset as they are, with no Base64
        // decoding.
        byte[] buffer=  code.getBytes();

        FileOutputStream out    = new FileOutputStream(path);

        try {
            out.write(buffer);
        } finally {
            out.close();
        }

    }
}
