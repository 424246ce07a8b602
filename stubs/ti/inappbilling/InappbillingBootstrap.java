// Plain stand-in for the ti.inappbilling module's bootstrap, which no registry serves; billing is not rebuilt.
package ti.inappbilling;

public final class InappbillingBootstrap
{
}
