/*
 * Runs a JDK HttpServer on a free local port so catalogue tests can point the app at url() and
 * afterwards read the headers it sent. It also holds two helpers the Robolectric tests share:
 * waitFor pumps the main looper until a condition holds, and textOf reads a view tree's texts. A
 * server must be closed, as try-with-resources does, to stop it.
 */
package com.sollerio.hindi_all_tv_serial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A catalogue server on 127.0.0.1 that answers every request with one status and body, and
 * keeps the Authorization header of each request.
 */
final class TestServer implements AutoCloseable {
    /**
     * The server's handler threads write this list while the test thread reads it, hence the
     * copy-on-write list; a request without the header adds null.
     */
    final List<String> authorizations = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    TestServer(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back, and backlog 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte length is sent; an empty body gives length 0, which HttpServer sends
            // as chunked.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** A server with the items {"items":[{nlink,nname,nimg,nstatus}]} named by these names. */
    static TestServer withItems(String... names) throws IOException {
        StringBuilder items = new StringBuilder();
        for (String name : names) {
            // A comma goes before every item but the first: withItems("Alpha", "Beta") gives
            // {"items":[{…Alpha…},{…Beta…}]}, and no names give {"items":[]}.
            items.append(items.length() == 0 ? "" : ",").append(String.format(
                    "{\"nlink\":\"https://media.example/%1$s\",\"nname\":\"%1$s\","
                            + "\"nimg\":\"http://127.0.0.1:9/%1$s.png\",\"nstatus\":\"New %1$s\"}", name));
        }
        return new TestServer(200, "{\"items\":[" + items + "]}");
    }

    String url() {
        // The context on "/" answers any path, so /list.json is only the name the URL carries.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s: the real sleep lets the app's background
        // threads progress, and the idle runs what they posted to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more so the caller asserts on the outcome itself.
        return condition.getAsBoolean();
    }

    /** The texts of every TextView under the view, one a line. */
    static String textOf(View view) {
        // TextView subclasses such as EditText and Button count as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // Children are visited depth-first in index order, and views that are neither kind add
        // nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
