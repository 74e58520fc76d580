/*
 * Gives the window tests three kinds of help: a depth-first search of a component tree by type, by
 * button text or by a test; a way to run a call on the Swing event thread and get its value or
 * exception back on the caller's thread; and waitFor, which asks a call every 200 ms until it
 * gives a non-null answer. Tests usually nest the first two inside waitFor, so that a search is
 * run on the event thread and repeated until a window has reached the wanted state.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;

/** What the tests of the windows use to look into them and to wait for them. */
final class SwingTestSupport {

	private SwingTestSupport() {
	}

	/**
	 * Pre-order: a matching container is added before any matching children inside it, so find
	 * returns the outermost match first. The result is an empty list, not null, when nothing
	 * matches.
	 */
	static <T> List<T> findAll(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(findAll((Container) component, type));
			}
		}
		return found;
	}

	/**
	 * invokeAndWait blocks until the call has run, so the value is in place when it is read below.
	 * An exception thrown by the call is kept and rethrown here, so it reaches the caller as it
	 * was thrown. Called from the event thread itself, invokeAndWait throws an Error.
	 */
	static <T> T onEventThread(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> failure = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	/** Asks until the answer is not null, for at most 30 seconds. */
	static <T> T waitFor(Callable<T> answer) throws Exception {
		// With 30000 ms and a 200 ms pause, the call is asked about 150 times. An answer that
		// throws ends the wait at once, without a retry.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			T value = answer.call();
			if (value != null) {
				return value;
			}
			Thread.sleep(200);
		}
		throw new AssertionError("waited 30 seconds in vain");
	}

	/**
	 * Returns null rather than throwing, so it can be used inside a waitFor answer.
	 */
	static <T> T find(Container container, Class<T> type) {
		List<T> found = findAll(container, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The first showing window of the type, or null. */
	static <T extends Window> T showing(Class<T> type) {
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing()) {
				return type.cast(window);
			}
		}
		return null;
	}

	/** Presses the button of the dialog that the program shows. */
	static void answerDialog(String text) throws Exception {
		// The dialog is found first and its button afterwards in a second wait, because the button
		// can appear after the dialog is already showing. Only exact text matches count.
		JDialog dialog = waitFor(() -> showing(JDialog.class));
		AbstractButton answer = waitFor(() -> onEventThread(() -> {
			for (AbstractButton button : findAll(dialog, AbstractButton.class)) {
				if (text.equals(button.getText())) {
					return button;
				}
			}
			return null;
		}));
		onEventThread(() -> {
			answer.doClick();
			return null;
		});
	}

	/** The text of the balloon tip shown in the window, which is closed then. */
	static String balloonText(JFrame frame) throws Exception {
		// Only the frame's layered pane is searched, and the first visible tip is taken. If no tip
		// shows within 30 seconds, the wait fails.
		BalloonTip tip = waitFor(() -> onEventThread(() -> {
			for (BalloonTip shown : findAll(frame.getLayeredPane(), BalloonTip.class)) {
				if (shown.isVisible()) {
					return shown;
				}
			}
			return null;
		}));
		return onEventThread(() -> {
			// The tip's contents are cast to JLabel, so a tip with any other content gives a
			// ClassCastException.
			tip.closeBalloon();
			return ((JLabel) tip.getContents()).getText();
		});
	}

	/**
	 * If no button has the text, the AssertionError from findButton is not caught by
	 * onEventThread; invokeAndWait reports it wrapped in its own exception.
	 */
	static void click(Container container, String text) throws Exception {
		onEventThread(() -> {
			findButton(container, text).doClick();
			return null;
		});
	}

	static AbstractButton findButton(Container container, String text) {
		return findWhere(container, AbstractButton.class, button -> text.equals(button.getText()));
	}

	/**
	 * Unlike find, this throws an AssertionError when nothing passes the test, so the caller never
	 * gets null.
	 */
	static <T> T findWhere(Container container, Class<T> type, Predicate<T> which) {
		for (T found : findAll(container, type)) {
			if (which.test(found)) {
				return found;
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " found");
	}
}
