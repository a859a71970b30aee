/*
 * Routes each request by its path alone and reads every body as URL-encoded form fields. JSON
 * files get {base} replaced on each request, and any existing file under /files/ is sent as
 * image/png, whatever its extension. MockWebServer answers on its own threads, so the install map
 * is only touched under this object's lock.
 */
package adconfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the ad-config server behind FilesVariableData.BASE_URL, which can't be had here.
 * It serves the data files in stubs/server/data on 127.0.0.1: the ad settings, the promoted apps
 * (request_for=trads), the slider items and their images, and counts installs per package name.
 * "{base}" in a data file stands for this server's own address.
 */
public class AdConfigServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Integer> installs = new HashMap<>();
    private final Path data;

    public AdConfigServer(Path data) throws IOException {
        this.data = data;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public AdConfigServer() throws IOException {
        this(Paths.get("stubs/server/data"));
    }

    public String baseUrl() {
        return server.url("/").toString();
    }

    public synchronized int installs(String packageName) {
        return installs.getOrDefault(packageName, 0);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Each answer closes its connection, so that the server can stop while the app's client lives on. */
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        return answer(request).setHeader("Connection", "close");
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        Map<String, String> form = form(request.getBody().readUtf8());
        try {
            switch (path) {
                case "/JsonData/randomvideo.json":
                    return json("randomvideo.json");
                case "/api.php":
                    return "trads".equals(form.get("request_for")) ? json("api.json") : new MockResponse().setResponseCode(400);
                case "/nativeapi.php":
                    return json("nativeapi.json");
                case "/reward_data/appinstall_count.php":
                    synchronized (this) {
                        return new MockResponse().setBody(String.valueOf(installs.merge(form.get("packagename"), 1, Integer::sum)));
                    }
                default:
                    if (path.startsWith("/files/") && Files.isRegularFile(data.resolve(path.substring(7)))) {
                        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(Files.readAllBytes(data.resolve(path.substring(7)))));
                    }
                    return new MockResponse().setResponseCode(404);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    private MockResponse json(String name) throws IOException {
        String body = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.replace("{base}", baseUrl()));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
