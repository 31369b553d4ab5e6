/*
 * Shows stowage messages in JFace dialogs, turning each message key and optional title key into
 * text through StowageMessages. The two short handleMessage overloads pass null for the arguments,
 * and the first also for the title, and both end in the four-argument form. That form runs the
 * dialog on the display thread with syncExec, so the caller waits until it is closed.
 * getMessageResult instead opens its question dialog directly, so it must itself run on the
 * display thread.
 */
package com.evratia.opus.stowage.message;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class StowageMessageHandler {
	/**
	 * Dialog types for handleMessage; any other value shows no dialog.
	 */
	public static final int MSG_INFO = 1;
	public static final int MSG_CONFIRM = 2;
	public static final int MSG_ERROR = 3;
	public static final int MSG_QUESTION = 4;
	public static final int MSG_WARNING = 5;
	
	public static void handleMessage(final int type, final String msg) {
		handleMessage(type, msg, null, null);
	}

	public static void handleMessage(final int type, final String msg,
			String title) {
		handleMessage(type, msg, null, title);
	}

	/**
	 * @param msg
	 *            String message content
	 * @param args
	 *            Object[] parameterized message content
	 * @param title
	 *            String message title
	 * @return boolean is message Result YES or NO
	 */
	public static boolean getMessageResult(String msg, final Object[] args,
			String title) {
		boolean result = false;

		final Display display = Display.getDefault();
		if (display != null) {
			Shell parent = null;

			if (display != null) {
				parent = display.getActiveShell();
			}

			String message;
			if (args != null) {
				message = StowageMessages.getString(msg, args);
			} else {
				message = StowageMessages.getString(msg);
			}

			String t = "";
			if (title != null) {
				t = StowageMessages.getString(title);
			}

			// True only for a yes answer; no, or closing the dialog, gives false.
			result = MessageDialog.openQuestion(parent, t, message);
		}

		return result;
	}

	
	/**
	 * <p>
	 * Processes the message
	 * </p>
	 * @param type
	 *            the integer value
	 * @param msg
	 *            the message text
	 * @param args
	 *            the message argument
	 * @param title
	 *            the message title
	 */
	public static void handleMessage(final int type, final String msg,
			final Object[] args, final String title) {
		final Display display = Display.getDefault();
		if (display != null) {
			Runnable runner = new Runnable() {
				public void run() {
					// With no active shell, the parent stays null and the dialog opens without a
					// parent window.
					Shell parent = null;

					if (display != null) {
						parent = display.getActiveShell();
					}

					String message;
					if (args != null) {
						message = StowageMessages.getString(msg, args);
					} else {
						message = StowageMessages.getString(msg);
					}

					String t = "";
					if (title != null) {
						t = StowageMessages.getString(title);
					}

					switch (type) {
					case MSG_INFO:
						MessageDialog.openInformation(parent, t, message);
						break;
					// The answers from openConfirm and openQuestion are discarded here; use
					// getMessageResult when the choice matters.
					case MSG_CONFIRM:
						MessageDialog.openConfirm(parent, t, message);
						break;
					case MSG_ERROR:
						MessageDialog.openError(parent, t, message);
						break;
					case MSG_QUESTION:
						MessageDialog.openQuestion(parent, t, message);
						break;
					case MSG_WARNING:
						MessageDialog.openWarning(parent, t, message);
						break;
					default:
						break;
					}
				}
			};
			display.syncExec(runner);
		}
	}
}
