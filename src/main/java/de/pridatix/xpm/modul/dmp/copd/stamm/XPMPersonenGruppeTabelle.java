package de.pridatix.xpm.modul.dmp.copd.stamm;

import de.pridatix.xpm.core.XPMException;
import de.pridatix.xpm.core.stamm.keytab.KeyTab;

import java.lang.reflect.Field;

/**
 * PersonenGruppeTabelle.
 */
public final class XPMPersonenGruppeTabelle extends KeyTab
{
  static final long serialVersionUID = 207L;
  protected static XPMPersonenGruppeTabelle instance = null;

  public XPMPersonenGruppeTabelle() throws XPMException
  {
    super("PersonenGruppeTabelle","KeyTab",null,true,1);
  }

  /**
   * xpm.PersonenGruppeTabelle instance
   * @return Instanz der Klasse.
   * @throws XPMException 
   */
  public static XPMPersonenGruppeTabelle getInstance() throws XPMException
  {
    // Created on first call; a later setInstance() replaces this reference with the calling
    // object.
    if(instance == null) instance = new XPMPersonenGruppeTabelle();
    return instance;
  }

  /**
   * Instanz auf diese Instanz-Variable setzen
   * <br>Daten laden, falls nicht serialisiert.
   * @throws XPMException 
   */
  public void setInstance() throws XPMException
  {
    XPMPersonenGruppeTabelle.instance = this;
    // Marked valid before loading.
    m_bValid = true;
    // Data is read by unmarshal() only when m_nSerialize is 0.
    if(m_nSerialize == 0) unmarshal();
  }

  /**
   * Setzt das übergebene Feld dieser Instanz auf <i>null</i>.
   * @param field Field dieser Klasse.
   * @throws IllegalAccessException 
   */
  public void unload(Field field) throws IllegalAccessException
  {
    // For a static field such as instance, Field.set ignores the target object, so the shared
    // reference is cleared.
    field.set(this, null);
  }
}
