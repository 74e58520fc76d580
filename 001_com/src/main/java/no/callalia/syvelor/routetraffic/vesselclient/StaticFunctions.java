package no.callalia.syvelor.routetraffic.vesselclient;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Helpers shared by the windows of the vessel client: touch-sized buttons and restart.
 */
public class StaticFunctions {

    /**
     * Buttons are a tenth of the screen height, e.g. 108 px on a 1080 px screen, and a fifth of its
     * width.
     */
    public static int BTN_HEIGHT = (int) (Toolkit.getDefaultToolkit().getScreenSize().height * 0.1);
    public static int BTN_WIDTH = Toolkit.getDefaultToolkit().getScreenSize().width / 5;

    public StaticFunctions() {
    }

    public static void restartApplication(long delay) throws IOException {
        restartApplication(null, delay);
    }

    /**
     * Starts this program again with the same java, JVM options, classpath and arguments, after running
     * runBeforeRestart (when given) and waiting delay milliseconds, then ends this process.
     */
    public static void restartApplication(Runnable runBeforeRestart, long delay) throws IOException {
        if (runBeforeRestart != null) {
            runBeforeRestart.run();
        }
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(StartRouteTrafficVesselClient.class.getName());
        if (StartRouteTrafficVesselClient.getInstance().isEnableAutoLogon()) {
            command.add(StartRouteTrafficVesselClient.getInstance().getPublicLineNumber());
            command.add(StartRouteTrafficVesselClient.getInstance().getPattern());
        }
        new ProcessBuilder(command).inheritIO().start();
        System.exit(0);
    }

    /**
     * Shares the panel's width evenly between its buttons, each BTN_HEIGHT high.
     */
    public static void updateButtonPanel(JPanel panel) {
        int count = 0;
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton && c.isVisible()) {
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        int total = panel.getWidth() > 0 ? panel.getWidth() : Toolkit.getDefaultToolkit().getScreenSize().width;
        int width = total / count;
        for (Component c : panel.getComponents()) {
            if (c instanceof AbstractButton && c.isVisible()) {
                Dimension d = new Dimension(width, BTN_HEIGHT);
                c.setPreferredSize(d);
                c.setMinimumSize(d);
            }
        }
        panel.revalidate();
    }

    /**
     * Makes the top panel of a window one button high and as wide as the screen.
     */
    public static void updateTopPanel(JPanel panel) {
        panel.setPreferredSize(new Dimension(Toolkit.getDefaultToolkit().getScreenSize().width, BTN_HEIGHT));
        panel.revalidate();
    }

    /**
     * Scales the button's icon to fit in a square of 70 % of the shorter side of size.
     */
    public static void scaleButtonIcon(JButton button, Dimension size) {
        Icon icon = button.getIcon();
        int side = (int) (Math.min(size.width, size.height) * 0.7);
        if (icon instanceof ImageIcon && side > 0) {
            Image image = ((ImageIcon) icon).getImage().getScaledInstance(side, side, Image.SCALE_SMOOTH);
            button.setIcon(new ImageIcon(image));
        }
    }
}
