// Stand-in for the game client that the launcher starts: it only opens a window to show that it was started.
import javax.swing.JFrame;
import javax.swing.JLabel;

public class ClientStandIn {
	public static void main(String[] args) {
		JFrame frame = new JFrame("Client stand-in");
		frame.add(new JLabel("Stand-in for the game client", JLabel.CENTER));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(300, 100);
		frame.setVisible(true);
	}
}
