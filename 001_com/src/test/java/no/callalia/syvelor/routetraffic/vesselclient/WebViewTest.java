package no.callalia.syvelor.routetraffic.vesselclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.cef.CefApp;
import org.cef.browser.CefBrowser;
import org.junit.jupiter.api.Test;

/**
 * The Info button's web view in a process of its own, since CEF keeps its natives and threads in the
 * process (and unpacks the natives into ./jcef of the working folder).
 */
class WebViewTest {

    /**
     * Shows the web view, prints the page of its browser once CEF runs, then shuts it down.
     */
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> WebView.getInstance().setVisible(true));
        for (int i = 0; i < 600 && CefApp.getState() != CefApp.CefAppState.INITIALIZED; i++) {
            Thread.sleep(100);
        }
        java.lang.reflect.Field browsers = WebView.class.getDeclaredField("browserList");
        browsers.setAccessible(true);
        List<?> list = (List<?>) browsers.get(WebView.getInstance());
        for (int i = 0; i < 100 && (list.isEmpty() || ((CefBrowser) list.get(0)).getURL().isEmpty()); i++) {
            Thread.sleep(100);
        }
        System.out.println("browser " + ((CefBrowser) list.get(0)).getURL());
        SwingUtilities.invokeAndWait(() -> WebView.getInstance().shutDown());
    }

    /**
     * Runs main of that class in a process of its own, with dir/home as its home and dir as its
     * working folder, and returns what it printed once it has ended; dir is deleted afterwards.
     */
    private static List<String> run(Class<?> main, Path dir) throws Exception {
        try {
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-Duser.home=" + dir.resolve("home"), "-cp", System.getProperty("java.class.path"), main.getName())
                    .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile());
            // CEF's cache (~/.config/cef_user_data) holds a process lock: under another CEF's home the
            // browser would hand its page to that process and never come up here.
            pb.environment().put("HOME", dir.resolve("home").toString());
            pb.environment().remove("XDG_CONFIG_HOME");
            Process p = pb.start();
            boolean ended = p.waitFor(60, TimeUnit.SECONDS);
            p.destroyForcibly();
            List<String> out = Files.readAllLines(dir.resolve("out.txt"));
            assertTrue(ended, "did not end:\n" + String.join("\n", out));
            assertEquals(0, p.exitValue(), String.join("\n", out));
            return out;
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    @Test
    void theInfoPageOpensInABrowserAndShutDownEndsTheWebView() throws Exception {
        Path dir = Files.createTempDirectory("webview");
        Path page = dir.resolve("info.html");
        Files.writeString(page, "<html><body><h1>Rutetabell</h1></body></html>");
        Path settings = dir.resolve("home/syvelor/syvelor.properties");
        Files.createDirectories(settings.getParent());
        Files.writeString(settings, "web=true\nwebpages=Info," + page.toUri() + "\n");

        List<String> out = run(WebViewTest.class, dir);
        assertTrue(out.contains("browser " + page.toUri()), String.join("\n", out));
    }

    /**
     * Presses Avslutt in the options window of a client that has made no web view, and says on the
     * way out whether that made one.
     */
    static class Exit {
        public static void main(String[] args) throws Exception {
            Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("web view made " + WebView.hasInstance())));
            SwingUtilities.invokeAndWait(() -> {
                for (Component c : ((Container) ExitSystemFrame.getInstance().getContentPane().getComponent(1)).getComponents()) {
                    if ("Avslutt".equals(((JButton) c).getText())) {
                        ((JButton) c).doClick();
                    }
                }
            });
        }
    }

    @Test
    void avsluttEndsTheClientWithoutMakingAWebView() throws Exception {
        List<String> out = run(Exit.class, Files.createTempDirectory("exit"));
        assertTrue(out.contains("web view made false"), String.join("\n", out));
    }
}
