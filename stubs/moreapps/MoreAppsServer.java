// Stand-in for the more-apps server (http://apps.example/moreapp_phps/locker_apps/), which can't be had here:
// serves more_app.php (catalogue.json) and images/<name>.png out of a data folder.
package moreapps;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MoreAppsServer {
	static final String ROOT = "/moreapp_phps/locker_apps/";

	/** Returns the port, on 127.0.0.1. */
	public static int start(final String data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(ROOT, exchange -> {
			String path = exchange.getRequestURI().getPath().substring(ROOT.length());
			File file = new File(data, path.equals("more_app.php") ? "catalogue.json" : path);
			boolean found = (path.equals("more_app.php") || path.startsWith("images/")) && file.isFile();
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
