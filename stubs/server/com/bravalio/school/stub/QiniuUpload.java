// Stands in for Qiniu's upload host (the cloud storage that the app's photos go to through the
// Qiniu SDK), which can't be had: a MockWebServer on this machine that signs upload tokens with its
// own key, takes the SDK's form upload (multipart token, key, file) and its resumable upload
// (mkblk, bput, mkfile), keeps each file under its key and answers {"hash","key"} as the service
// does; a token it didn't sign, or one past its deadline, gets 401 {"error"}. start() points the
// app's upload setting (the system property "qiniu.upload") at it.
package com.bravalio.school.stub;

import com.bravalio.school.data.BaseAppServerUrl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Usage: {@code QiniuUpload upload = new QiniuUpload().start();} hand {@code upload.token(bucket)}
 * to the school's server stand-in (the answer of "app/qiniu/getUploadToken"), run the app, and read
 * {@code upload.file(key)}; {@code close()} at the end.
 */
public class QiniuUpload implements Closeable {
    private static final String ACCESS_KEY = "stand-in";
    private static final int BLOCK = 4 * 1024 * 1024;

    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private final MockWebServer server = new MockWebServer();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<>();

    public QiniuUpload() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (IOException | RuntimeException e) {
                    return json(HttpURLConnection.HTTP_BAD_REQUEST, error("bad request: " + e.getMessage()));
                }
            }
        });
    }

    /** Starts on a free port of this machine and points the app's upload setting at it. */
    public QiniuUpload start() throws IOException {
        server.start();
        HttpUrl url = server.url("/");
        System.setProperty(BaseAppServerUrl.UPLOAD_PROPERTY, url.host() + ":" + url.port());
        return this;
    }

    /** A token for uploads into bucket, valid for an hour, signed as the service's key holder signs it. */
    public String token(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + b64(sign(encoded)) + ":" + encoded;
    }

    /** The file kept under key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) throws IOException {
        String[] path = request.getRequestUrl().encodedPath().substring(1).split("/");
        Buffer body = request.getBody();
        if (path[0].isEmpty()) {
            return form(request, body);
        }
        String auth = request.getHeader("Authorization");
        String bad = check(auth == null ? null : auth.replaceFirst("^UpToken ", ""));
        if (bad != null) {
            return json(HttpURLConnection.HTTP_UNAUTHORIZED, error(bad));
        }
        byte[] data = body.readByteArray();
        switch (path[0]) {
            case "mkblk": {
                String ctx = UUID.randomUUID().toString();
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                block.write(data);
                blocks.put(ctx, block);
                return chunk(ctx, block, data);
            }
            case "bput": {
                ByteArrayOutputStream block = blocks.get(path[1]);
                if (block == null || block.size() != Long.parseLong(path[2])) {
                    return json(701, error("invalid context or offset"));
                }
                block.write(data);
                return chunk(path[1], block, data);
            }
            case "mkfile": {
                String key = null;
                for (int i = 2; i + 1 < path.length; i += 2) {
                    if (path[i].equals("key")) {
                        key = new String(Base64.getUrlDecoder().decode(path[i + 1]), StandardCharsets.UTF_8);
                    }
                }
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(data, StandardCharsets.UTF_8).split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx);
                    if (block == null) {
                        return json(701, error("invalid context"));
                    }
                    block.writeTo(file);
                }
                if (file.size() != Long.parseLong(path[1])) {
                    return json(HttpURLConnection.HTTP_BAD_REQUEST, error("file size mismatch"));
                }
                return keep(key, file.toByteArray());
            }
            default:
                return json(HttpURLConnection.HTTP_NOT_FOUND, error("no such path"));
        }
    }

    /** The form upload: a multipart POST to "/" with the token, the key and the file. */
    private MockResponse form(RecordedRequest request, Buffer body) throws IOException {
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        Map<String, byte[]> fields = new HashMap<>();
        try (MultipartReader reader = new MultipartReader(body, boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceFirst(".*?\\bname=\"([^\"]*)\".*", "$1");
                fields.put(name, part.body().readByteArray());
            }
        }
        byte[] token = fields.get("token");
        String bad = check(token == null ? null : new String(token, StandardCharsets.UTF_8));
        if (bad != null) {
            return json(HttpURLConnection.HTTP_UNAUTHORIZED, error(bad));
        }
        if (!fields.containsKey("file")) {
            return json(HttpURLConnection.HTTP_BAD_REQUEST, error("file is empty"));
        }
        byte[] key = fields.get("key");
        return keep(key == null ? null : new String(key, StandardCharsets.UTF_8), fields.get("file"));
    }

    /** Why the token is refused, or null when it is one of the stand-in's and still valid. */
    private String check(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(b64(sign(parts[2])))) {
            return "bad token";
        }
        JsonObject policy = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    /** Keeps the file (under its hash when no key is given) and answers its hash and key. */
    private MockResponse keep(String key, byte[] data) {
        String hash = etag(data);
        files.put(key == null ? hash : key, data);
        JsonObject o = new JsonObject();
        o.addProperty("hash", hash);
        o.addProperty("key", key == null ? hash : key);
        return json(HttpURLConnection.HTTP_OK, o);
    }

    private MockResponse chunk(String ctx, ByteArrayOutputStream block, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        JsonObject o = new JsonObject();
        o.addProperty("ctx", ctx);
        o.addProperty("checksum", b64(sha1(data)));
        o.addProperty("crc32", crc.getValue());
        o.addProperty("offset", block.size());
        o.addProperty("host", "http://" + System.getProperty(BaseAppServerUrl.UPLOAD_PROPERTY));
        o.addProperty("expired_at", System.currentTimeMillis() / 1000 + 86400);
        return json(HttpURLConnection.HTTP_OK, o);
    }

    /** The service's file hash: SHA-1 of the file (0x16), or of its 4 MB blocks' SHA-1s (0x96). */
    private static String etag(byte[] data) {
        if (data.length <= BLOCK) {
            return b64(concat((byte) 0x16, sha1(data)));
        }
        ByteArrayOutputStream sums = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += BLOCK) {
            sums.write(sha1(Arrays.copyOfRange(data, off, Math.min(data.length, off + BLOCK))), 0, 20);
        }
        return b64(concat((byte) 0x96, sha1(sums.toByteArray())));
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", UUID.randomUUID().toString())
                .setBody(body.toString());
    }
}
