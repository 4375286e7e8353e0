/* Stand-in for the recipe site's server, its recipe API (recipesUrl) and its image host, which
 * can't be had here. Serves, from recipeserver/recipes.json and recipeserver/img/ on the class
 * path: /api/get_liq_|get_str_|get_win_|get_cct_recepts.php (the recipes of that category),
 * /api/get_pop_recepts.php (the five most voted recipes of all categories),
 * /api/get_recept.php?id=ID (that one recipe, as a one-element array; 404 if there is none) and
 * /img/NAME (the images). The app reaches it when started with -Drecipe.server=http://localhost:PORT
 * (Volley's JsonArrayRequest and Picasso then send every URL's path to it). Start it (port 8080 unless
 * given): mvn -q test-compile exec:java -Dexec.mainClass=recipeserver.RecipeServer
 * -Dexec.args=8080 */
package recipeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecipeServer {
    private static final Pattern LIST = Pattern.compile("/api/get_(pop|liq|str|win|cct)_recepts\\.php");

    private RecipeServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 && !args[0].isEmpty() ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Recipe server: -Drecipe.server=http://localhost:" + server.getAddress().getPort());
    }

    /** Serves on the loopback address; port 0 takes a free one (getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        JSONObject recipes;
        try {
            recipes = new JSONObject(new String(read("recipes.json"), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, recipes));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject recipes) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        Matcher list = LIST.matcher(path);
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (list.matches()) {
                body = json(list.group(1).equals("pop") ? popular(recipes) : recipes.getJSONArray(list.group(1)));
            } else if (path.equals("/api/get_recept.php") && query != null && query.startsWith("id=")) {
                for (JSONObject recipe : all(recipes)) {
                    if (recipe.getString("id").equals(query.substring(3))) {
                        body = json(new JSONArray().put(recipe));
                    }
                }
            } else if (path.startsWith("/img/") && !path.contains("..")) {
                body = read(path.substring(1));
                type = "image/png";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static JSONArray popular(JSONObject recipes) throws JSONException {
        List<JSONObject> all = all(recipes);
        all.sort(Comparator.comparingInt(recipe -> -Integer.parseInt(recipe.optString("imgvotes"))));
        return new JSONArray(all.subList(0, Math.min(5, all.size())));
    }

    private static List<JSONObject> all(JSONObject recipes) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (String category : new String[]{"liq", "str", "win", "cct"}) {
            JSONArray list = recipes.getJSONArray(category);
            for (int i = 0; i < list.length(); i++) {
                all.add(list.getJSONObject(i));
            }
        }
        return all;
    }

    private static byte[] json(JSONArray array) {
        return array.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = RecipeServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
