/*
 * Answers modal dialogs as they open by polling the shells of the default Display every 50 ms on
 * the UI thread. It presses the button whose label is next in the queue and records the dialog's
 * title and first label text. Creating it arms the timer, so it must exist before the code that
 * opens the dialogs runs. It rearms itself until every answer is used, and stop() cancels it.
 */
package com.evratia.opus.stowage;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Answers the real dialogs that open next, in order, from a Display timer: it reads the dialog's
 * title and text and presses the button of the given label ("Yes", "No", "OK").
 */
public class DialogAnswerer implements Runnable {
	private final Display display = Display.getDefault();
	private final Deque<String> answers;
	public final List<String> titles = new ArrayList<String>();
	public final List<String> texts = new ArrayList<String>();

	public DialogAnswerer(String... answers) {
		this.answers = new ArrayDeque<String>(Arrays.asList(answers));
		// The runnable fires only while the UI thread dispatches events, as it does inside a
		// dialog's modal loop.
		display.timerExec(50, this);
	}

	public void run() {
		for (Shell shell : display.getShells()) {
			// Only visible shells count, and once the queue is empty peek gives null, which no
			// button label equals.
			Button button = shell.isVisible() ? find(shell, answers.peek()) : null;
			if (button != null) {
				titles.add(shell.getText());
				texts.add(text(shell));
				answers.pop();
				button.notifyListeners(SWT.Selection, new Event());
				// At most one dialog is answered per tick.
				break;
			}
		}
		if (!answers.isEmpty()) display.timerExec(50, this);
	}

	/** stops answering; returns how many dialogs were answered */
	public int stop() {
		// A negative delay cancels the pending timer.
		display.timerExec(-1, this);
		return titles.size();
	}

	private static Button find(Composite parent, String label) {
		for (Control child : parent.getChildren()) {
			// The & mnemonic marker is dropped, so a button labelled &Yes matches Yes; nested
			// composites are searched depth first.
			if (child instanceof Button && ((Button) child).getText().replace("&", "").equals(label)) return (Button) child;
			if (child instanceof Composite) {
				Button button = find((Composite) child, label);
				if (button != null) return button;
			}
		}
		return null;
	}

	private static String text(Composite parent) {
		for (Control child : parent.getChildren()) {
			// Only direct children are looked at; a shell with no non-empty label yields null.
			if (child instanceof Label && ((Label) child).getText().length() > 0) return ((Label) child).getText();
		}
		return null;
	}
}
