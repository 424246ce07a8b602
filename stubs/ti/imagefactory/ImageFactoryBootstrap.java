// Plain stand-in for the ti.imagefactory module's bootstrap, which no registry serves.
package ti.imagefactory;

public final class ImageFactoryBootstrap
{
}
