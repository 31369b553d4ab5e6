/*
 * Drives StowageMessageHandler's two entry points against real dialogs. handleMessage shows an
 * information or warning box whose title and text come from message keys, with arguments filled
 * in. getMessageResult shows a question and returns the button pressed. A DialogAnswerer started
 * before the calls presses the buttons and records each dialog's title and text until stop.
 */
package com.evratia.opus.stowage.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evratia.opus.stowage.DialogAnswerer;

/**
 * Real JFace dialogs on the display (run under Xvfb), answered by DialogAnswerer.
 */
class StowageMessageHandlerTest {

	@Test
	void handleMessageShowsTheBundleTitleAndText() {
		// The two labels answer the two dialogs in turn. The Yes-then-No test below shows this by
		// getting true and then false.
		DialogAnswerer answerer = new DialogAnswerer("OK", "OK");
		StowageMessageHandler.handleMessage(StowageMessageHandler.MSG_INFO, StowageMessageConst.INFO_SAVE_FINISH,
				StowageMessageConst.DIALOG_TITLE_INFO);
		StowageMessageHandler.handleMessage(StowageMessageHandler.MSG_WARNING, StowageMessageConst.ERR_INVALID_UNNO,
				new Object[] { "9999" }, StowageMessageConst.DIALOG_TITLE_WARNING);
		// stop gives the number of dialogs answered, so 2 shows both calls opened a dialog.
		assertEquals(2, answerer.stop());
		assertEquals(List.of("Information", "Warning"), answerer.titles);
		assertEquals(List.of("The plan has been saved.", "UN number 9999 is not in the IMDG database."), answerer.texts);
	}

	@Test
	void getMessageResultReturnsTheAnswer() {
		DialogAnswerer answerer = new DialogAnswerer("Yes", "No");
		// A null argument array still yields the bundle text unchanged.
		assertTrue(StowageMessageHandler.getMessageResult(StowageMessageConst.QUESTION_REMOVE_RECORD, null,
				StowageMessageConst.DIALOG_TITLE_QUESTION));
		assertFalse(StowageMessageHandler.getMessageResult(StowageMessageConst.QUESTION_REMOVE_RECORD, null,
				StowageMessageConst.DIALOG_TITLE_QUESTION));
		assertEquals(2, answerer.stop());
		assertEquals(List.of("Question", "Question"), answerer.titles);
		assertEquals("Do you want to delete the selected record?", answerer.texts.get(0));
	}
}
