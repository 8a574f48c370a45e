/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: das Prüffenster
 * (Swing) mit Dateiauswahl, Prüfknopf und den Ausgaben der Prüfung.
 */
package de.pridatix.xpm.core.GUI;

import de.pridatix.xpm.core.Adapter;
import de.pridatix.xpm.core.Main;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Fenster für die Prüfung einer Datei */
public class XPM extends JFrame
{
   static final long serialVersionUID = 1L;

   private final JTextField m_Datei ;
   private final JTextArea m_Ausgabe = new JTextArea( 25, 90 ) ;

   /** Öffnet das Fenster; eine Datei als erstes Argument füllt das Dateifeld */
   public static void main( String[] args, Adapter adapter )
   {
      SwingUtilities.invokeLater( () -> new XPM( args.length > 0 ? args[0] : "", adapter ).setVisible( true ) ) ;
   }

   private XPM( String sDatei, Adapter adapter )
   {
      super( "XPM Prüfung" ) ;
      m_Datei = new JTextField( sDatei, 40 ) ;
      m_Ausgabe.setEditable( false ) ;
      JButton durchsuchen = new JButton( "Durchsuchen…" ) ;
      durchsuchen.addActionListener( e -> {
         JFileChooser auswahl = new JFileChooser( m_Datei.getText() ) ;
         if( auswahl.showOpenDialog( this ) == JFileChooser.APPROVE_OPTION ) m_Datei.setText( auswahl.getSelectedFile().getPath() ) ;
      } ) ;
      JButton pruefen = new JButton( "Prüfen" ) ;
      pruefen.addActionListener( e -> pruefen( adapter ) ) ;
      JPanel zeile = new JPanel() ;
      zeile.add( new JLabel( "Datei:" ) ) ;
      zeile.add( m_Datei ) ;
      zeile.add( durchsuchen ) ;
      zeile.add( pruefen ) ;
      add( zeile, BorderLayout.NORTH ) ;
      add( new JScrollPane( m_Ausgabe ), BorderLayout.CENTER ) ;
      setDefaultCloseOperation( EXIT_ON_CLOSE ) ;
      pack() ;
   }

   /** Prüft die Datei des Feldes und zeigt die Ausgaben der Prüfung */
   private void pruefen( Adapter adapter )
   {
      ByteArrayOutputStream puffer = new ByteArrayOutputStream() ;
      PrintStream ausgabe = new PrintStream( puffer, true, StandardCharsets.UTF_8 ) ;
      if( m_Datei.getText().isBlank() ) ausgabe.println( "Bitte eine Datei für die Prüfung angeben." ) ;
      else new Main().pruefe( m_Datei.getText().trim(), null, adapter, ausgabe ) ;
      m_Ausgabe.setText( puffer.toString( StandardCharsets.UTF_8 ) ) ;
   }
}
