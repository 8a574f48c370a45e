/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: gemeinsame Basis der
 * Stammdaten-Tabellen, deren Daten aus einer Datei unter ./target/common_files_xpm/ kommen.
 */
package de.pridatix.xpm.core.stamm;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.format.Profile;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Stammdaten-Tabelle */
public abstract class Tabelle
{
   protected boolean m_bValid = false ;
   /** 0: Daten sind nicht serialisiert und werden mit unmarshal() aus der Datei gelesen */
   protected int m_nSerialize = 0 ;
   private final String m_sDatei ;

   /** Ohne Dateiname gilt ./target/common_files_xpm/<Name>.txt */
   protected Tabelle( String sName, String sDatei )
   {
      m_sDatei = Profile.cCOMMON_FILES + ( sDatei == null ? sName + ".txt" : sDatei ) ;
   }

   /** Die Zeilen der Datei, ohne leere und ohne Kommentarzeilen (#), in Spalten (;) zerlegt */
   protected List<String[]> lesen() throws XPMException
   {
      List<String[]> zeilen = new ArrayList<String[]>() ;
      try
      {
         for( String sZeile : Files.readAllLines( Paths.get( m_sDatei ), StandardCharsets.UTF_8 ) )
            if( !sZeile.isBlank() && !sZeile.startsWith( "#" ) ) zeilen.add( sZeile.split( ";", -1 ) ) ;
      }
      catch( IOException ex )
      {
         throw new XPMException( "Stammdatei '" + m_sDatei + "' nicht lesbar", ex ) ;
      }
      return zeilen ;
   }

   /** Liest die Daten der Tabelle */
   public abstract void unmarshal() throws XPMException ;

   public abstract void setInstance() throws XPMException ;

   public abstract void unload( Field field ) throws IllegalAccessException ;
}
