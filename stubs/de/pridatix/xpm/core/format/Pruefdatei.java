/*
 * Stellvertreter (stand-in) für das fehlende Framework de.pridatix.xpm.core: das Prüfschema eines
 * Profils, als Datei unter ./target/common_files_xpm/.
 */
package de.pridatix.xpm.core.format;

import java.io.File;

/** Prüfdatei (XML-Schema) eines Profils */
public class Pruefdatei
{
   private final File m_Datei ;

   /**
    * @param nTyp Art der Prüfdatei (0: XML-Schema, die einzige, die der Stellvertreter kennt)
    * @param sSchemaDatei Name der Schemadatei unter ./target/common_files_xpm/
    * @param sZusatz Zusatzangabe, vom Stellvertreter nicht ausgewertet
    */
   public Pruefdatei( int nTyp, String sSchemaDatei, String sZusatz )
   {
      m_Datei = new File( Profile.cCOMMON_FILES + sSchemaDatei ) ;
   }

   public File getDatei()
   {
      return m_Datei ;
   }
}
