package de.pridatix.xpm.modul.dmp.copd.stamm;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.keytab.KeyTab;

import java.lang.reflect.Field;

/**
 * WOP-Tabelle.
 */
public final class XPMWOPTabelle extends KeyTab
{
  static final long serialVersionUID = 207L;
  protected static XPMWOPTabelle instance = null;

  public XPMWOPTabelle() throws XPMException
  {
    super("WOPTabelle","KeyTab",null,true,1);
  }

  /**
   * xpm.WOPTabelle instance
   * @return Instanz
   * @throws XPMException 
   */
  public static XPMWOPTabelle getInstance() throws XPMException
  {
    // Created on first call; setInstance() can replace it.
    if(instance == null) instance = new XPMWOPTabelle();
    return instance;
  }

  /**
   * Instanz auf diese Instanz-Variable setzen
   * <br>Daten laden, falls nicht serialisiert.
   * @throws XPMException 
   */
  public void setInstance() throws XPMException
  {
    XPMWOPTabelle.instance = this;
    // Marked valid before loading.
    m_bValid = true;
    // unmarshal() runs only when m_nSerialize is 0; otherwise no data is loaded here.
    if(m_nSerialize == 0) unmarshal();
  }

  /**
   * Setzt das übergebene Feld dieser Instanz auf <i>null</i>.
   * @param field Field dieser Klasse.
   * @throws IllegalAccessException 
   */
  public void unload(Field field) throws IllegalAccessException
  {
    // A static field is cleared regardless of the target object.
    field.set(this, null);
  }
}
