/*
 * Builds an undecorated 300x351 splash window with absolute positioning: a status text label and a
 * progress fill label sit over a progress track image, and all of them sit over a full-size
 * background image.
 */
package relic.launch.application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ApplicationFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Width starts at 0, so the fill image is clipped away until the label's width is increased.
	 */
	public JLabel progressBar = new JLabel();
	public JLabel textLabel = new JLabel("Loading Relic...");

	public void createUI() throws IOException {
		this.setUndecorated(true);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(300, 351);
		this.setLocationRelativeTo(null);
		this.setLayout(null);
		this.setTitle("Relic Launcher");
		this.toFront();
		this.requestFocus();
		// Sits one pixel inside the 200x45 track at (50,279), so a 43-pixel-high fill leaves a
		// 1-pixel border above and below it.
		progressBar.setLocation(new Point(51, 280));
		progressBar.setSize(new Dimension(0, 43));
		ImageIcon progressFillImage = new ImageIcon(getClass().getResource("progress-fill.png"));
		progressBar.setIcon(progressFillImage);
		this.add(progressBar);
		
		JLabel progressBackgroundLabel = new JLabel();
		progressBackgroundLabel.setLocation(new Point(50, 279));
		progressBackgroundLabel.setSize(new Dimension(200, 45));
		ImageIcon progressBackground = new ImageIcon(getClass().getResource("progress-background.png"));
		progressBackgroundLabel.setIcon(progressBackground);
		this.add(progressBackgroundLabel);
		
		textLabel.setFont(new Font("Arial", Font.BOLD, 11));
		textLabel.setLocation(new Point(50, 260));
		textLabel.setSize(new Dimension(200, 20));
		textLabel.setForeground(new Color(255, 241, 235));
		textLabel.setHorizontalAlignment(JLabel.CENTER);
		textLabel.setVerticalAlignment(JLabel.CENTER);
		this.add(textLabel);
		
		// Added last, so it gets the highest index and Swing paints it beneath the labels added
		// earlier.
		JLabel backgroundLabel = new JLabel();
		backgroundLabel.setLocation(new Point(0, 0));
		backgroundLabel.setSize(new Dimension(300, 351));
		ImageIcon background = new ImageIcon(getClass().getResource("background.png"));
		backgroundLabel.setIcon(background);
		this.add(backgroundLabel);
	}
	
}
