/*
 * Contract requiring implementers to supply one no-argument, void method, SetLogOut.
 */
package garvidor.company.dollachang.Srtuctures;

public interface UnauthorizedView {
    /**
     * Callers get no result back; each implementer defines the effect.
     */
    public void SetLogOut();
}
