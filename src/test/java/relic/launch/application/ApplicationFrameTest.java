package relic.launch.application;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class ApplicationFrameTest {

	@Test
	void createUILoadsImagesAndLaysOutWindow() throws Exception {
		ApplicationFrame frame = new ApplicationFrame();
		frame.createUI();
		assertEquals(300, frame.getWidth());
		assertEquals(351, frame.getHeight());
		assertEquals(198, frame.progressBar.getIcon().getIconWidth());
		assertEquals(200, ((JLabel) frame.getContentPane().getComponent(1)).getIcon().getIconWidth());
		assertEquals(351, ((JLabel) frame.getContentPane().getComponent(3)).getIcon().getIconHeight());
		frame.dispose();
	}
}
