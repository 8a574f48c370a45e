package de.pridatix.xpm.modul.dmp.copd.stamm;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.keytab.KeyTab;

import java.lang.reflect.Field;

/**
 * DMPTabelle.
 */
public final class XPMDMPTabelle extends KeyTab
{
  static final long serialVersionUID = 207L;
  protected static XPMDMPTabelle instance = null;

  public XPMDMPTabelle() throws XPMException
  {
    super("DMPTabelle","KeyTab",null,true,1);
  }

  /**
   * xpm.DMPTabelle instance
   * @return Instanz
   * @throws XPMException 
   */
  public static XPMDMPTabelle getInstance() throws XPMException
  {
    // Created on first call; setInstance() can later replace it with another object.
    if(instance == null) instance = new XPMDMPTabelle();
    return instance;
  }

  /**
   * Instanz auf diese Instanz-Variable setzen
   * <br>Daten laden, falls nicht serialisiert.
   * @throws XPMException 
   */
  public void setInstance() throws XPMException
  {
    XPMDMPTabelle.instance = this;
    // Marked valid before any data is loaded.
    m_bValid = true;
    // Data is read by unmarshal() only when m_nSerialize is 0; otherwise nothing is loaded here.
    if(m_nSerialize == 0) unmarshal();
  }

  /**
   * Setzt das übergebene Feld dieser Instanz auf <i>null</i>.
   * @param field Field dieser Klasse.
   * @throws IllegalAccessException 
   */
  public void unload(Field field) throws IllegalAccessException
  {
    // For a static field such as instance, Field.set ignores the target object.
    field.set(this, null);
  }
}
