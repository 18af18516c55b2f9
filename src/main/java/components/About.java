package components;

import javax.swing.JLabel;

/**
 * The content of the About dialog
 */
public class About extends JLabel {
	/**
	 * Constructor
	 */
	public About() {
		super("<html>Translator<br>File: open a source, save its translation, exit. "
				+ "Help: about.</html>");
	}
}
