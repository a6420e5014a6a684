package com.example.cg8;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;
import server.UrlMap;

/**
 * Base of the Robolectric tests that reach the backend: each test gets a fresh replacement backend
 * (stubs/server) on a free port, cg8.backend pointing at it and every https://*.example URL mapped
 * to it, so the app's own HttpURLConnection calls reach it. A second party acts through backend
 * (send, verdict, revoke, leave) or through call().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected Backend backend;
    /** HTTP status of the last call(). */
    protected int status;

    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(0);
        System.setProperty("cg8.backend", backend.url());
        UrlMap.install();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** One request made the way the app makes its own (fixed-length JSON body, Bearer token); the answer's JSON. */
    protected JSONObject call(String method, String url, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(b.length);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(b);
            }
        }
        status = c.getResponseCode();
        try (InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Logs the account in (accounts from stubs/server/server.properties) and returns its token. */
    protected String login(String account, String password) throws Exception {
        return call("POST", "https://accounts.example/api/v2/account/jwt/login", null,
                new JSONObject().put("account", account).put("password", password).toString())
                .getJSONObject("data").getString("token");
    }
}
