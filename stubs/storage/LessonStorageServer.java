/*
 * Stand-in for the lesson storage server (Firebase Storage): a small HTTP server on this machine
 * that serves /v0/b/<bucket>/o/japan_conversation%2F<id>.zip?alt=media from a folder of zips and
 * answers 404 for what it lacks. Run: java -cp target/classes storage.LessonStorageServer [port] [folder]
 */
package storage;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LessonStorageServer {
    private static final Pattern LESSON_PATH = Pattern.compile("/v0/b/[^/]+/o/japan_conversation%2F(\\d+)\\.zip");
    private final HttpServer server;

    public LessonStorageServer(int port, final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Matcher matcher = LESSON_PATH.matcher(exchange.getRequestURI().getRawPath());
            File zip = matcher.matches() ? new File(folder, matcher.group(1) + ".zip") : null;
            if (zip == null || !zip.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(zip.toPath());
            exchange.getResponseHeaders().add("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The value for AppSettings.setStorageUrl that points the app's downloads here.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File folder = new File(args.length > 1 ? args[1] : "stubs/storage/lessons");
        LessonStorageServer server = new LessonStorageServer(port, folder);
        server.start();
        System.out.println("Serving " + folder.getAbsolutePath() + " at " + server.getBaseUrl());
    }
}
