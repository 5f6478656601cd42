// Stand-in for the song server that http://songs.example/dbb.php names (test classpath only): runs
// the posted SQL on an in-memory H2 database seeded from stubs/server/songs.sql and answers the rows as a JSON
// array of objects; bad SQL answers HTTP 500. It listens on a free loopback port and makes itself the
// JVM's HTTP proxy, so the app's URL stays as written.
package songserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class SongServer implements AutoCloseable {
    private final Connection db;
    private final HttpServer http;

    public SongServer() throws Exception {
        db = DriverManager.getConnection("jdbc:h2:mem:;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'stubs/server/songs.sql'");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/dbb.php", this::answer);
        http.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String sql = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String body;
        try (Statement statement = db.createStatement(); ResultSet rows = statement.executeQuery(sql)) {
            ResultSetMetaData columns = rows.getMetaData();
            JsonArray array = new JsonArray();
            while (rows.next()) {
                JsonObject row = new JsonObject();
                for (int i = 1; i <= columns.getColumnCount(); i++) row.addProperty(columns.getColumnLabel(i), rows.getString(i));
                array.add(row);
            }
            body = array.toString();
        } catch (SQLException e) {
            status = 500;
            body = e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Override
    public void close() throws SQLException {
        http.stop(0);
        db.close();
    }
}
