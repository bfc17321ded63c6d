package app.api.client;

public class BaseClientConfig extends p0.d.a.c.e.m.i.a {
	
    /**
     * Zero, so combining it with other flags sets no bit.
     */
    public static final int FLAGS_NONE = 0;
    
}
