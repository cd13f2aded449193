// Stands in for the school's server, which can't be had: a MockWebServer on this machine that
// answers each path with the JSON a run or test gives it, wrapped in the envelope the app reads,
// logs in the accounts of its data file, and keeps what the app sent. start() points the app's one
// server setting (the system property "school.server") at it.
package com.bravalio.school.stub;

import com.bravalio.school.data.BaseAppServerUrl;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rxhttp.RxHttp;

/**
 * Usage: {@code SchoolServer server = new SchoolServer().start();} then
 * {@code server.answer("informate/appAuth/list", json)}, run the app, and read
 * {@code server.last("...")}; {@code close()} at the end.
 * <p>
 * Paths are given without the leading "/" and without the query (doubled slashes are folded).
 * The envelope carries both forms the app reads: Retrofit's ResponseBody (resultCode, message,
 * result, total, attr) and RxHttp's ResponseBean (the same plus success and code). Which
 * resultCode means success differs per caller (1, 0 or 200): answer(path, json) sends
 * {@link #successCode} (1 unless set), answer(path, code, message, json) any other.
 * <p>
 * The data file (default stubs/server/data/school.json) holds the school, the staff accounts
 * answered at "security/app/login" (the user when login and password match, with a new token;
 * else a failure with a message), the modules of "informate/appAuth/list" and further answers.
 */
public class SchoolServer implements Closeable {
    public static final String LOGIN_PATH = "security/app/login";
    public static final String MODULES_PATH = "informate/appAuth/list";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Sent> sent = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private volatile int successCode = 1;

    /** What the app sent in one request. */
    public static class Sent {
        public final String method;
        public final String path;
        public final HttpUrl url;
        public final Headers headers;
        public final String body;

        Sent(String method, String path, HttpUrl url, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.url = url;
            this.headers = headers;
            this.body = body;
        }

        /** The body as JSON, or null when it is not a JSON object (e.g. a form). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** A parameter from the JSON body, the query or a form body; null if absent. */
        public String param(String name) {
            JsonObject json = json();
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement v = json.get(name);
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            if (url.queryParameter(name) != null) {
                return url.queryParameter(name);
            }
            HttpUrl form = HttpUrl.parse("http://form/?" + body);
            return form == null ? null : form.queryParameter(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    public SchoolServer() throws IOException {
        this(new File("stubs/server/data/school.json"));
    }

    public SchoolServer(File dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        if (data.has("modules")) {
            JsonObject modules = new JsonObject();
            modules.add("moduleList", data.get("modules"));
            answer(MODULES_PATH, modules.toString());
        }
        if (data.has("answers")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("answers").entrySet()) {
                JsonObject a = e.getValue().getAsJsonObject();
                answer(e.getKey(), a.has("resultCode") ? a.get("resultCode").getAsInt() : successCode,
                        a.has("message") ? a.get("message").getAsString() : "success",
                        a.has("result") ? a.get("result").toString() : "null");
            }
        }
    }

    /** Starts on a free port of this machine and points the app's server setting at it. */
    public SchoolServer start() throws IOException {
        server.start();
        System.setProperty(BaseAppServerUrl.SERVER_PROPERTY, url());
        // The app hands the setting to RxHttp once at its start; hand it on again.
        RxHttp.setDefaultDomain(BaseAppServerUrl.getAppServerUrl());
        return this;
    }

    /** The base URL, ending with "/". */
    public String url() {
        return server.url("/").toString();
    }

    public JsonObject data() {
        return data;
    }

    /** The resultCode that answer(path, json) sends; 1 unless set. */
    public SchoolServer successCode(int code) {
        successCode = code;
        return this;
    }

    /** Answers path with a successful envelope around resultJson (any JSON, or "null"). */
    public SchoolServer answer(String path, String resultJson) {
        return answer(path, successCode, "success", resultJson);
    }

    public SchoolServer answer(String path, int resultCode, String message, String resultJson) {
        answers.put(normalize(path), json(envelope(resultCode, resultCode == successCode, message,
                JsonParser.parseString(resultJson))));
        return this;
    }

    /** Answers path with a bare body, without the envelope. */
    public SchoolServer answerRaw(String path, String body) {
        answers.put(normalize(path), new MockResponse().setBody(body));
        return this;
    }

    /** Answers path with an HTTP status and no body, e.g. 500. */
    public SchoolServer answerStatus(String path, int status) {
        answers.put(normalize(path), new MockResponse().setResponseCode(status));
        return this;
    }

    /** Everything the app sent, in order. */
    public List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    /** Forgets what the app sent so far; what it sends next is kept again. */
    public void forgetSent() {
        sent.clear();
    }

    /** The last request to path, or null. */
    public Sent last(String path) {
        String p = normalize(path);
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).path.equals(p)) {
                return sent.get(i);
            }
        }
        return null;
    }

    public int count(String path) {
        String p = normalize(path);
        int n = 0;
        for (Sent s : sent) {
            if (s.path.equals(p)) {
                n++;
            }
        }
        return n;
    }

    /** The login name a token was given to, or null. */
    public String loginOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = normalize(url.encodedPath());
        Sent s = new Sent(request.getMethod(), path, url, request.getHeaders(),
                request.getBody().readUtf8());
        sent.add(s);
        if (path.equals(LOGIN_PATH) && !answers.containsKey(path)) {
            return login(s.json());
        }
        MockResponse answer = answers.get(path);
        return answer != null ? answer.clone() : new MockResponse().setResponseCode(HttpURLConnection.HTTP_NOT_FOUND);
    }

    private MockResponse login(JsonObject body) {
        String login = body == null || !body.has("login") ? "" : body.get("login").getAsString();
        String password = body == null || !body.has("password") ? "" : body.get("password").getAsString();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("login").getAsString().equals(login)
                    && account.get("password").getAsString().equals(password)) {
                JsonObject user = account.getAsJsonObject("user").deepCopy();
                String token = UUID.randomUUID().toString();
                tokens.put(token, login);
                user.addProperty("token", token);
                return json(envelope(0, true, "登录成功", user));
            }
        }
        return json(envelope(999, false, "账号或密码错误", null));
    }

    private static JsonObject envelope(int resultCode, boolean success, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", resultCode);
        o.addProperty("code", resultCode);
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("result", result);
        o.addProperty("total", result != null && result.isJsonArray() ? result.getAsJsonArray().size() : 0);
        o.add("attr", new JsonObject());
        return o;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(new Gson().toJson(body));
    }

    private static String normalize(String path) {
        int q = path.indexOf('?');
        String p = (q < 0 ? path : path.substring(0, q)).replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }
}
