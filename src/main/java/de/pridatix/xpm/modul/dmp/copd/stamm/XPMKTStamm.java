package de.pridatix.xpm.modul.dmp.copd.stamm;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.KTS.StammDaten;

import java.lang.reflect.Field;

/**
 * KTStamm.
 */
public final class XPMKTStamm extends StammDaten
{
  static final long serialVersionUID = 207L;
  protected static XPMKTStamm instance = null;

  public XPMKTStamm() throws XPMException
  {
    super("KTStamm","KTS_IK",null,false,2,true);
  }

  /**
   * xpm.KTStamm instance
   * @return Instanz
   * @throws XPMException 
   */
  public static XPMKTStamm getInstance() throws XPMException
  {
    // Created on first call; setInstance() can replace it.
    if(instance == null) instance = new XPMKTStamm();
    return instance;
  }

  /**
   * Instanz auf diese Instanz-Variable setzen
   * <br>Daten laden, falls nicht serialisiert.
   * @throws XPMException 
   */
  public void setInstance() throws XPMException
  {
    XPMKTStamm.instance = this;
    // Marked valid before loading.
    m_bValid = true;
    // unmarshal() runs only when m_nSerialize is 0; any other value skips loading here.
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
